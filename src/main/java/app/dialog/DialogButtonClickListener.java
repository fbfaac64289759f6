/*
 * Click listener for UserDialog's two actions. Kind 0 runs the primary action and leaves the
 * dialog open. Any other kind dismisses the dialog first and then runs the secondary action.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final UserDialog dialog;

    public DialogButtonClickListener(UserDialog userDialog, int caseIndex) {
        this.kind = caseIndex;
        this.dialog = userDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.primaryViewModel.execute();
                break;
            default:
                UserDialog userDialog = this.dialog;
                // Dismissal happens before the secondary action runs.
                userDialog.dismiss();
                userDialog.secondaryViewModel.execute();
                break;
        }
    }
}
