/*
 * TextWatcher that pushes the edited text into one of two MainShellActivity states after each
 * change: index 0 writes to phoneState and any other index writes to codeState. Only
 * afterTextChanged does any work; the before and on-change callbacks and the four private helpers
 * are empty.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtabex.carpet.ui.MainShellActivity;

public final class SearchInputWatcher implements TextWatcher {
    public final int index;
    public final MainShellActivity activity;

    public SearchInputWatcher(MainShellActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    private final void ignoreChange(int i, int i2, int i3, CharSequence charSequence) {

    }

    private final void ignoreEdit(int i, int i2, int i3, CharSequence charSequence) {

    }

    private final void ignoreInput(int i, int i2, int i3, CharSequence charSequence) {

    }

    private final void ignoreTyping(int i, int i2, int i3, CharSequence charSequence) {

    }

    @Override
    public final void afterTextChanged(final Editable it) {
        switch (this.index) {
            case 0:
                final ga.a1_2 state = this.activity.phoneState;
                // A null Editable becomes the empty string, so the state always receives a
                // non-null String.
                String charSequence = it != null ? it.toString() : null;
                if (charSequence == null) {
                    charSequence = "";
                }

                state.k(null, charSequence);
                return;
            default:
                final ga.a1_2 codeState = this.activity.codeState;
                String charSequence2 = (it != null) ? it.toString() : null;
                if (charSequence2 == null) {
                    charSequence2 = "";
                }

                codeState.k(null, charSequence2);
                return;
        }

    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
        // Both cases return at once, and an index other than 0 or 1 falls through to the same
        // no-op.
        switch (this.index) {
            case 0:

                return;
            case 1:
                return;
        }

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (this.index) {
            case 0:

                return;
            case 1:
                return;
        }
    }
}
