package styleable;

import com.google.android.material.R;

/**
 * Styleable attribute arrays of the Material widgets.
 */
public final class Styleables {

    /** buttonTint (0) and useMaterialThemeColors (1) of the Material radio button. */
    public static final int[] RADIO_BUTTON = R.styleable.MaterialRadioButton;

    private Styleables() {
    }
}
