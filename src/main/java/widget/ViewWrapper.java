package widget;

import android.view.View;

/**
 * Holds a view that may later be taken out of its parent.
 */
public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
