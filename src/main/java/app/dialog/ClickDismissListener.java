/*
 * Click listener for FloatingConfirmDialog buttons. Kind 0 invokes the dialog's presenter callback
 * and then dismisses. Any other kind only dismisses.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDismissListener implements View.OnClickListener {
    public final int kind;
    public final FloatingConfirmDialog dialog;

    public ClickDismissListener(FloatingConfirmDialog floatingConfirmDialog, int caseIndex) {
        this.kind = caseIndex;
        this.dialog = floatingConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FloatingConfirmDialog floatingConfirmDialog = this.dialog;
                ((Function0) floatingConfirmDialog.presenter).invoke();
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                floatingConfirmDialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
