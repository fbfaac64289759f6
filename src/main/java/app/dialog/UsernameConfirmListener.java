/*
 * Click handler for the buttons of the username edit dialog. Mode 0 checks the name and submits
 * it; any other mode dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.di.CacheKeys;

import com.yimengai.bulu.R;

public final class UsernameConfirmListener implements View.OnClickListener {
    public final int mode;
    public final EditUsernameDialog dialog;

    public UsernameConfirmListener(EditUsernameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EditUsernameDialog d = dialog;
                // The value is read before the check and handed to the task. isUsernameValid takes
                // no argument, so it checks the dialog's own state rather than this local.
                String value = (String) d.usernameState.getValue();

                if (!d.isUsernameValid()) {
                    hc.e_2 message = new hc.e_2(
                            d.requireContext().getString(R.string.app_main_dialog_edit_username_error_invalid)
                    );
                    // Throws when the toast helper is not set up. A blank message or a null
                    // handler skips the toast silently.
                    if (com.bumptech.glide.f_2.a == null) throw new IllegalStateException("Toaster has not been initialized");
                    CharSequence toastText = message.a;
                    if (toastText != null && toastText.length() != 0) {
                        hc.f_2 handler = com.bumptech.glide.f_2.b;
                        if (handler != null) {
                            CacheKeys.dispatch(handler, hc.f_2.b, handler, message);
                        }
                    }
                } else {
                    // Submission runs as CoroutineTask mode 0 in the dialog's scope. The dialog is
                    // not dismissed here.
                    d.dialogScope.launch(new CoroutineTask(0, value, d));
                }
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
