/*
 * Shows one of two bundled HTML agreements in a web view dialog hosted by the VIP fragment's child
 * fragment manager: kind 0 the membership service agreement, any other kind the auto-renewal
 * agreement.
 */
package app.ui;

import app.dialog.WebViewDialogFragment;
import com.ixtabex.carpet.ui.module.VipFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class VipAgreementAction implements Function0 {
    public final int kind;
    public final VipFragment fragment;

    public VipAgreementAction(VipFragment vipFragment, int i) {
        this.kind = i;
        this.fragment = vipFragment;
    }

    @Override // l9.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The same asset URL is passed for both constructor arguments, and the dialog's
                // own tag is used when showing it.
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment("file:///android_asset/webview/membership_service_agreement.html", "file:///android_asset/webview/membership_service_agreement.html");
                webViewDialogFragment.show(this.fragment.getChildFragmentManager(), webViewDialogFragment.tag);
                break;
            default:
                WebViewDialogFragment webViewDialogFragment2 = new WebViewDialogFragment("file:///android_asset/webview/auto_renewal_service_agreement.html", "file:///android_asset/webview/auto_renewal_service_agreement.html");
                webViewDialogFragment2.show(this.fragment.getChildFragmentManager(), webViewDialogFragment2.tag);
                break;
        }
        return Unit.INSTANCE;
    }
}
