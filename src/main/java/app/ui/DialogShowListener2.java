/*
 * Runs as the dialog is shown, giving its window a transparent background and a fixed width taken
 * from the spec.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final h.f_2 dialog;
    public final LanguageDialogSpec spec;

    public DialogShowListener2(h.f_2 alertDialog, LanguageDialogSpec languageDialogSpec) {
        this.dialog = alertDialog;
        this.spec = languageDialogSpec;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            // Color value 0 is fully transparent, so only the dialog's own content draws.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // -2 is WRAP_CONTENT, so the height follows the content while the width is fixed; a
            // null window leaves the dialog untouched.
            window.setLayout(this.spec.dialogWidthPx, -2);
        }
    }
}
