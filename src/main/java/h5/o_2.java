package h5;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The end icon of a text input layout, with its own behaviour (as Material's EndIconDelegate);
 * p() brings the icon up to date with the field.
 */
public abstract class o_2 {
    public final TextInputLayout textInputLayout;

    public o_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Refreshes the end icon. */
    public void p() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
