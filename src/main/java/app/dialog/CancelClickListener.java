/*
 * Handles a click on a FloatingConfirmDialog button, with the action code fixed at construction
 * choosing the behavior. Code 0 invokes the dialog's presenter as a no-argument function and then
 * dismisses the dialog. Every other code only dismisses it.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final FloatingConfirmDialog owner;

    public final int action;

    public CancelClickListener(FloatingConfirmDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (action) {
            case 0: {
                FloatingConfirmDialog owner = this.owner;
                ((kotlin.jvm.functions.Function0) owner.presenter).invoke();
                owner.dismiss();
                return;
            }
            default: {
                this.owner.dismiss();
                return;
            }
        }
    }
}
