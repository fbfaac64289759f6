/*
 * Runs one of three actions on the owning dialog fragment when a button is clicked, chosen by the
 * kind fixed at construction. Kind 0 re-applies the window insets, kind 1 dismisses only when the
 * dialog allows cancelling on an outside touch, and every other kind dismisses at once.
 */
package app.dialog;

import android.view.View;

/**
 * Click listener for the buttons of a {@link FullscreenDialogFragment}; the action is chosen by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final FullscreenDialogFragment owner;

    public ClickDispatcher(FullscreenDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.setupWindowInsets();
                return;
            case 1: {
                FullscreenDialogFragment dialog = this.owner;
                // When the dialog does not allow cancelling this way, the click does nothing.
                if (dialog.canCancelOnTouchOutside()) {
                    dialog.dismiss();
                }
                return;
            }
            // Any kind other than 0 or 1, negative values included, ends here.
            default:
                this.owner.dismiss();
                return;
        }
    }
}
