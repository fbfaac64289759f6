/*
 * Click handler for the purchase dialog. Mode 0 runs onConfirm and then dismisses; every other
 * mode only dismisses.
 */
package app.dialog;

import android.view.View;

public final class PurchaseConfirmListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseConfirmDialog dialog;

    public PurchaseConfirmListener(PurchaseConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PurchaseConfirmDialog d = dialog;
                // The confirmation callback runs before dismiss. If it throws, dismiss is never
                // reached and the dialog stays open.
                d.onConfirm.invoke();
                d.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
