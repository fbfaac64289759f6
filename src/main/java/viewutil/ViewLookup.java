package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups the bindings use: findChildViewById finds a view by id among a root's children
 * (androidx.viewbinding.ViewBindings.findChildViewById).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
