/*
 * A single static pass-through to Material's ThemeEnforcement. The caller must recycle the
 * returned TypedArray.
 */
package styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * Obtains styled attributes after checking the theme, as Material's ThemeEnforcement does.
 */
public final class StyledAttributes {

    private StyledAttributes() {
    }

    /**
     * Throws when the context's theme fails the Material theme check. The textAppearanceResIndices
     * name styleable entries whose text appearances are also checked.
     */
    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        return ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes, textAppearanceResIndices);
    }
}
