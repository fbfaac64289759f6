/*
 * A stateless helper whose one method wraps a context in a Material theme overlay.
 */
package j5;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Theme overlay wrapping for Material views (MaterialThemeOverlay).
 */
public final class a_2 {

    /**
     * Private, so no instance is ever made.
     */
    private a_2() {
    }

    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
