package h5;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon (as Material's ClearTextEndIconDelegate): i is the field it clears, t()
 * tells whether the icon should show and s(show) shows or hides it.
 */
public class c_2 extends o_2 {
    public EditText i;

    public c_2(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.i = textInputLayout.getEditText();
    }

    /** True while the field has focus and text. */
    public boolean t() {
        return i != null && (i.hasFocus() || textInputLayout.hasFocus()) && i.getText().length() > 0;
    }

    public void s(boolean show) {
        textInputLayout.setEndIconVisible(show);
    }
}
