/*
 * Applies window insets as padding on top of a fixed base padding that is captured when the
 * listener is made.
 */
package app.ui2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.reflect.KProperty;

public final class PaddingListener implements OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public PaddingListener(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        KProperty[] properties = BindingFragment.properties;
        // 647 is the mask of inset types the original padding is extended by
        Insets bars = insets.getInsets(647);
        // The padding is recomputed from the stored base: a base top of 16 with a top inset of 24
        // gives 40 on every dispatch, never 64. The insets are returned unconsumed, so children
        // still see them.
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
        return insets;
    }
}
