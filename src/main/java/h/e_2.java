package h;

import android.view.View;

/**
 * What the callers set on an AlertDialog's controller before showing it: f is the custom content
 * view and g_3 says that the view brings its own spacing. h.f_2 hands the view to
 * AlertDialog.setView when the dialog is created.
 */
public final class e_2 {
    public View f;
    public boolean g_3;
}
