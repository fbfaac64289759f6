package h5;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The dropdown end icon of an exposed dropdown menu (as Material's DropdownMenuEndIconDelegate):
 * l records that the field has focus, m that the popup state changed by a touch; s(checked) turns
 * the arrow, t() opens or closes the popup.
 */
public class j extends o_2 {
    public boolean l;
    public boolean m;

    public j(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public void s(boolean checked) {
        textInputLayout.setEndIconActivated(checked);
    }

    /** Shows the dropdown when hidden, hides it when showing. */
    public void t() {
        EditText editText = textInputLayout.getEditText();
        if (!(editText instanceof AutoCompleteTextView)) {
            return;
        }
        AutoCompleteTextView field = (AutoCompleteTextView) editText;
        if (field.isPopupShowing()) {
            field.dismissDropDown();
            s(false);
        } else {
            field.requestFocus();
            field.showDropDown();
            s(true);
        }
    }
}
