package h5;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon (as Material's PasswordToggleEndIconDelegate): f is the field whose
 * text it masks or shows.
 */
public class v_2 extends o_2 {
    public EditText f;

    public v_2(TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.f = textInputLayout.getEditText();
    }
}
