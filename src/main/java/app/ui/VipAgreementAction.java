package app.ui;

import app.dialog.WebViewDialogFragment;
import com.ixtabex.carpet.ui.module.VipFragment;

import l9.Function0;
import w8.Unit;

/**
 * kind 0 opens the membership service agreement, and any other kind opens the auto-renewal
 * agreement. Both load from bundled assets.
 */
public final class VipAgreementAction implements Function0 {
    public final int kind;
    public final VipFragment fragment;

    public VipAgreementAction(VipFragment vipFragment, int i) {
        this.kind = i;
        this.fragment = vipFragment;
    }

    @Override // l9.Function0
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Both constructor arguments are given the same asset URL.
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment("file:///android_asset/webview/membership_service_agreement.html", "file:///android_asset/webview/membership_service_agreement.html");
                // Shown in the fragment's t() manager under the dialog's own dialogTag.
                webViewDialogFragment.f0(this.fragment.t(), webViewDialogFragment.dialogTag);
                break;
            default:
                WebViewDialogFragment webViewDialogFragment2 = new WebViewDialogFragment("file:///android_asset/webview/auto_renewal_service_agreement.html", "file:///android_asset/webview/auto_renewal_service_agreement.html");
                webViewDialogFragment2.f0(this.fragment.t(), webViewDialogFragment2.dialogTag);
                break;
        }
        return Unit.a;
    }
}
