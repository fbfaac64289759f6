/*
 * Handles taps on dialog buttons and picks the action from kind. Kinds 0 and 1 serve the two
 * buttons of the consent dialog. In the room-privacy variant (flag set), confirming posts a
 * fragment result; otherwise the dialog's listener fields are called. Both kinds then dismiss. Any
 * other kind re-applies window insets while layout is pending, or else dismisses when flag is set.
 */
package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The two-argument constructor fixes it at 2, which lands in
     * the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final FullscreenDialogFragment dialog;

    public DialogClickListener(FullscreenDialogFragment fullscreenDialogFragment, boolean z6) {
        this.kind = 2;
        this.dialog = fullscreenDialogFragment;
        this.flag = z6;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 cast the dialog to UappPrivacyDialogFragment, so they must only be
                // built with the three-argument constructor.
                UappPrivacyDialogFragment fragment = (UappPrivacyDialogFragment) this.dialog;
                if (this.flag) {
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    Boolean confirmed = Boolean.TRUE;
                    pairs[0] = new kotlin.Pair("room_privacy_confirmed", confirmed);
                    fragmentManager.setFragmentResult("room_privacy_result", androidx.core.os.BundleKt.bundleOf(pairs));
                } else {
                    fragment.primaryListener.invoke();
                }
                fragment.dismiss();
                break;
            }
            case 1: {
                UappPrivacyDialogFragment fragment = (UappPrivacyDialogFragment) this.dialog;
                if (!this.flag) {
                    fragment.denyListener.invoke();
                }
                fragment.dismiss();
                break;
            }
            default: {
                FullscreenDialogFragment fullscreenDialogFragment = this.dialog;
                if (fullscreenDialogFragment.layoutPending) {
                    fullscreenDialogFragment.setupWindowInsets();
                } else if (this.flag) {
                    fullscreenDialogFragment.dismiss();
                }
                break;
            }
        }
    }

    public DialogClickListener(boolean z6, UappPrivacyDialogFragment uappPrivacyDialogFragment, int i2) {
        this.kind = i2;
        this.flag = z6;
        this.dialog = uappPrivacyDialogFragment;
    }
}
