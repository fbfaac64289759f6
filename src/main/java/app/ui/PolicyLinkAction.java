/*
 * Performs one profile screen action chosen by action: 1 and 2 each build a new
 * WebViewDialogFragment for the user agreement or privacy policy, given a remote address and a
 * bundled asset path and passed to f0 with the fragment's t() and the dialog's own tag; 0 and
 * every other value call confirm on the fragment's view model.
 */
package app.ui;

import app.dialog.WebViewDialogFragment;
import com.ixtabex.carpet.ui.module.MyProfileFragment;

public final class PolicyLinkAction implements l9.a_2 {
    public final int action;
    public final MyProfileFragment fragment;

    public PolicyLinkAction(MyProfileFragment myProfileFragment, int action) {
        this.action = action;
        this.fragment = myProfileFragment;
    }

    @Override
    public final Object a() {
        switch (this.action) {
            case 0:
                this.fragment.getViewModel().confirm();
                return w8.w_2.a;
            case 1: {
                // A new dialog instance is built on every call, so nothing is shared between taps.
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment("https://static.app.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                webViewDialogFragment.f0(this.fragment.t(), webViewDialogFragment.dialogTag);
                return w8.w_2.a;
            }
            case 2: {
                WebViewDialogFragment webViewDialogFragment2 = new WebViewDialogFragment("https://static.app.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                webViewDialogFragment2.f0(this.fragment.t(), webViewDialogFragment2.dialogTag);
                return w8.w_2.a;
            }
            default:
                // Same as action 0, so any unexpected action value still confirms.
                this.fragment.getViewModel().confirm();
                return w8.w_2.a;
        }
    }
}
