package tech.ixtabex.component.widgets.model;

import android.graphics.drawable.Drawable;

/** An app shown by the library's app-info layout: its icon. */
public final class AppInfo {

    public final Drawable icon;

    public AppInfo(Drawable icon) {
        this.icon = icon;
    }
}
