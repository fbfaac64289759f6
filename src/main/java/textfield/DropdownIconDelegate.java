package textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The dropdown end icon of an exposed dropdown menu (as Material's DropdownMenuEndIconDelegate);
 * popupDirty mirrors whether the popup was last seen showing.
 */
public class DropdownIconDelegate {
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean popupDirty;

    public DropdownIconDelegate(TextInputLayout textInputLayout, AutoCompleteTextView autoCompleteTextView) {
        this.textInputLayout = textInputLayout;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Turns the arrow to match an open (true) or closed popup. */
    public void setIconChecked(boolean checked) {
        textInputLayout.setEndIconActivated(checked);
    }
}
