/*
 * Copies the text of an edit field into one of the login dialog's state flows after each change,
 * so anything collecting the phone or code input sees every edit. The kind is fixed at
 * construction and picks the flow.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {
    // 0 feeds the phone input, any other value the code input.
    public final int kind;
    public final LoginDialogFragment fragment;

    public SearchTextWatcher(LoginDialogFragment loginDialogFragment, int i) {
        this.kind = i;
        this.fragment = loginDialogFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        switch (this.kind) {
            case 0:
                MutableStateFlow mutableState = this.fragment.phoneInput;
                // A null Editable publishes an empty string rather than skipping the update, so
                // the flow never keeps stale text.
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                mutableState.setValue(str);
                return;
            default:
                MutableStateFlow mutableState2 = this.fragment.codeInput;
                // Same null rule as the phone branch.
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                mutableState2.setValue(str);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
