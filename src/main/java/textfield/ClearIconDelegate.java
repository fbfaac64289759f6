package textfield;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text input layout (as Material's ClearTextEndIconDelegate).
 */
public class ClearIconDelegate {
    public final TextInputLayout textInputLayout;

    public ClearIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Shows or hides the clear icon. */
    public void animateIcon(boolean show) {
        textInputLayout.setEndIconVisible(show);
    }
}
