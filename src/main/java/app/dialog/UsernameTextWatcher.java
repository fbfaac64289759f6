/*
 * Keeps the username dialog in step with its input field. After each edit it publishes the text to
 * the dialog's state flow, refreshes the character counter, updates the clear button and runs
 * validation again.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.UsernameBindingBase;
import com.yimengai.bulu.R;

public final class UsernameTextWatcher implements TextWatcher {
    public final EditUsernameDialog dialog;
    public final UsernameBindingBase binding;

    public UsernameTextWatcher(EditUsernameDialog editUsernameDialog, UsernameBindingBase usernameBindingBase) {
        this.dialog = editUsernameDialog;
        this.binding = usernameBindingBase;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null Editable is treated as empty text, so the counter shows 0.
        String text = editable != null ? editable.toString() : null;
        if (text == null) {
            text = "";
        }
        EditUsernameDialog editUsernameDialog = this.dialog;
        kotlinx.coroutines.flow.MutableStateFlow mutableState = editUsernameDialog.usernameState;
        mutableState.getClass();
        mutableState.setValue(text);
        TextView usernameCounter = this.binding.usernameCounter;
        // The counter format receives the current length and the fixed limit 10, e.g. "abc" gives
        // 3 and 10; length counts UTF-16 chars.
        usernameCounter.setText(editUsernameDialog.getString(R.string.app_main_dialog_edit_username_counter, new Object[]{text.length(), 10}));
        EditUsernameDialog.updateClearButton(this.binding);
        editUsernameDialog.isUsernameValid();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
