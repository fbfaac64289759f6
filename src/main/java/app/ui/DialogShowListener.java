/*
 * On show, gives the dialog's window a transparent background and stretches it to match the parent
 * in both directions; each step reads the window again and is skipped when it is null.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/* Listener for dialog show event: set background and size */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    
    public DialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog d = dialog;
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window w2 = d.getWindow();
        if (w2 != null) {
            w2.setLayout(-1, -1);
        }
    }
}
