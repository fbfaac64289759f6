package h4;

import com.google.android.material.R;

/**
 * Attribute arrays read by the line-height text view.
 */
public final class a_2 {

    /** android:textAppearance (0), android:lineHeight (1), lineHeight (2). */
    public static final int[] x = R.styleable.MaterialTextView;

    /**
     * A text appearance's attributes, in ascending id order as obtainStyledAttributes needs:
     * android:lineHeight at index 2 and lineHeight at index 4.
     */
    public static final int[] w = {
            android.R.attr.textSize,
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            android.R.attr.textFontWeight,
            R.attr.lineHeight
    };

    private a_2() {
    }
}
