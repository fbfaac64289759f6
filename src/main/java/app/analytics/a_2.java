package app.analytics;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups under the short name the fragments call: g(root, id) finds a view by id among the
 * root's children (androidx.viewbinding.ViewBindings.findChildViewById).
 */
public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
