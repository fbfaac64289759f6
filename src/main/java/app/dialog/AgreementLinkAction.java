/*
 * Kotlin no-argument callback that the privacy dialog holds. Its fixed mode either records the
 * user's consent or opens one of two document viewers through the parent fragment manager.
 */
package app.dialog;

import app.di.ChatTurnTiming;

import com.ixtabex.carpet.CarpetApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.carpet.UserSessionStore;

public final class AgreementLinkAction implements Function0 {
    /**
     * 0 records consent and starts the SDK, 1 opens the user agreement, and any other value opens
     * the privacy policy.
     */
    public final int mode;
    public final UappPrivacyDialogFragment owner;

    public AgreementLinkAction(UappPrivacyDialogFragment f, int i) {
        this.mode = i;
        this.owner = f;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Consent is stored first. Then the application instance is fetched through its
                // delegate and the SDK is started on it.
                UserSessionStore.INSTANCE.confirmUapp(owner.requireContext());
                ChatTurnTiming holder = CarpetApplication.appConfigHolder;
                ((CarpetApplication) CarpetApplication.appStateDelegate.getValue(
                        holder, ChatTurnTiming.delegatedProperties[0]
                )).initUmengSdk();
                break;

            case 1:
                WebViewDialogFragment userAgreement = new WebViewDialogFragment(
                        "https://static.example/platform/user_agreement.html",
                        "file:///android_asset/webview/user_agreement.html"
                );
                // Using the parent fragment manager makes the viewer a sibling of the privacy
                // dialog rather than its child.
                userAgreement.show(owner.getParentFragmentManager(), userAgreement.tag);
                break;

            default:
                WebViewDialogFragment privacyPolicy = new WebViewDialogFragment(
                        "https://static.example/platform/privacy_policy.html",
                        "file:///android_asset/webview/privacy_policy.html"
                );
                privacyPolicy.show(owner.getParentFragmentManager(), privacyPolicy.tag);
                break;
        }

        // Unit is returned because Kotlin callers expect a Unit result from a Function0.
        return Unit.INSTANCE;
    }
}
