package ui;

import com.ixtabex.carpet.ui.module.MyFragment;

import app.dialog.WebViewDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the login dialog opened from MyFragment: kind 0 shows the user agreement, 1 the
 * privacy policy (remote page, bundled page as fallback), any other kind follows a successful login
 * by reloading the user info.
 */
public final class MyFragmentDialogCallback implements Function0 {
    public final MyFragment fragment;
    public final int kind;

    public MyFragmentDialogCallback(MyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        WebViewDialogFragment dialog;
        switch (this.kind) {
            case 0:
                dialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                dialog.show(this.fragment.getParentFragmentManager(), dialog.tag);
                return Unit.INSTANCE;
            case 1:
                dialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                dialog.show(this.fragment.getParentFragmentManager(), dialog.tag);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().fetchUserInfo();
                return Unit.INSTANCE;
        }
    }
}
