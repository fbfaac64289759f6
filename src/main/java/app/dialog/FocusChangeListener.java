/*
 * Focus listener that switches on a mode to one of three targets, each cast when focus changes.
 * Mode 0 refreshes the username dialog's clear button from its binding.
 */
package app.dialog;

import android.view.View;

import app.binding.UsernameBindingBase;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    /**
     * Fixes mode 0 with the binding as the target.
     */
    public FocusChangeListener(EditUsernameDialog d, UsernameBindingBase binding) {
        this.mode = 0;
        this.target = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = mode;
        Object b = target;

        switch (type) {
            case 0:
                EditUsernameDialog.updateClearButton((UsernameBindingBase) b);
                return;

            case 1:
                h5.c_2 phoneView = (h5.c_2) b;
                // Mode 1 passes the result of t() straight into s().
                phoneView.s(phoneView.t());
                return;

            default:
                h5.j field = (h5.j) b;
                // Stores the new focus state and calls p(). On losing focus it also calls s(false)
                // and clears m.
                field.l = hasFocus;
                field.p();

                if (!hasFocus) {
                    field.s(false);
                    field.m = false;
                }
                return;
        }
    }

    /**
     * Mode 1 expects an h5.c_2 target; any mode of 2 or above expects an h5.j target.
     */
    public FocusChangeListener(h5.o_2 delegate, int i) {
        this.mode = i;
        this.target = delegate;
    }
}
