/*
 * One click handler class serves every button of AvatarDialog and picks its behaviour from the
 * action code fixed at construction. The save branch reads the dialog's selectedPreset,
 * uploadedBytes and selectedKey at tap time and starts an AvatarSaveTask in the dialog's lifecycle
 * scope, so the task is cancelled when that lifecycle ends; nothing starts when no key is
 * selected. The upload branch opens the picker for any image MIME type unless a save is running.
 */
package app.avatar;

import android.view.View;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class AvatarDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AvatarDialog dialog;

    public AvatarDialogClickListener(AvatarDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // 0: close button, 1: cancel button, 2: save button, otherwise: upload cell
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2: {
                AvatarDialog avatarDialog = this.dialog;
                AvatarPreset preset = avatarDialog.selectedPreset;
                byte[] uploadedBytes = avatarDialog.uploadedBytes;
                String selectedKey = avatarDialog.selectedKey;
                if (selectedKey != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(avatarDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AvatarSaveTask(avatarDialog, uploadedBytes, preset, selectedKey, null, 14));
                }
                return;
            }
            default: {
                AvatarDialog avatarDialog = this.dialog;
                if (!avatarDialog.saving) {
                    avatarDialog.imagePicker.launch("image/*");
                }
                return;
            }
        }
    }
}
