/*
 * Supplies three login-dialog callbacks through one Function0, chosen by kind. Kind 0 returns the
 * view the dialog should anchor to, or null before the binding exists. Kind 1 opens the user
 * agreement and any other kind opens the privacy policy, each in a web-view dialog shown on the
 * parent fragment manager.
 */
package app.dialog;

import android.view.View;

import app.binding.LoginDialogBinding;
import tech.ixtabex.component.widgets.basic.TextInputLayout;

public final class LinkClickListener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LoginDialogFragment fragment;

    public LinkClickListener(LoginDialogFragment loginDialogFragment, int i) {
        this.kind = i;
        this.fragment = loginDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LoginDialogFragment loginDialogFragment = this.fragment;
                LoginDialogBinding binding = loginDialogFragment.binding;
                View anchor;
                if (binding != null) {
                    // Non-phone layouts always anchor to the submit button; phones anchor to
                    // whichever input row is active.
                    if (loginDialogFragment.getScreenConfig().sizeClass != DialogSizeClass.Phone) {
                        anchor = binding.submitButton;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchor, "buttonLoginRegister");
                    } else {
                        View editVerificationCode = binding.codeInput;
                        TextInputLayout textInputCellphone = binding.cellphoneLayout;
                        // The code row wins only while its input has focus. In every other case,
                        // whether the cellphone input is focused or nothing is, the cellphone row
                        // is used.
                        if (editVerificationCode.hasFocus()) {
                            anchor = binding.codeLayout;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anchor, "textInputVerificationCode");
                        } else {
                            if (binding.cellphoneInput.hasFocus()) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputCellphone, "textInputCellphone");
                            } else {
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputCellphone, "textInputCellphone");
                            }
                            anchor = textInputCellphone;
                        }
                    }
                } else {
                    anchor = null;
                }
                // Kind 0 returns the view itself rather than Unit, so callers read the result; the
                // other kinds return Unit.
                return anchor;
            }
            case 1:
                // Passes a remote page and a bundled asset page of the same name to the web-view
                // dialog, which is shown on the parent manager under its own tag.
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment("https://docs.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                webViewDialogFragment.show(this.fragment.getParentFragmentManager(), webViewDialogFragment.tag);
                break;
            default:
                WebViewDialogFragment webViewDialogFragment2 = new WebViewDialogFragment("https://docs.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                webViewDialogFragment2.show(this.fragment.getParentFragmentManager(), webViewDialogFragment2.tag);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
