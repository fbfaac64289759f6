package chatscreen;

import app.dialog.WebViewDialogFragment;

import com.ixtabex.carpet.ui.chat.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the chat screen, by kind: 0 opens the privacy policy and 2 the user agreement (links
 * of the login dialog); 1 gives the swipe-up distance in px that cancels a voice input (88 dp).
 */
public final class ChatCallback implements Function0<Object> {
    public final ChatFragment fragment;
    public final int kind;

    public ChatCallback(ChatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChatFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                WebViewDialogFragment dialog = new WebViewDialogFragment("https://static.app.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                dialog.show(fragment.getChildFragmentManager(), dialog.dialogTag);
                return Unit.INSTANCE;
            }
            case 1:
                return Float.valueOf(88 * fragment.getResources().getDisplayMetrics().density);
            default: {
                WebViewDialogFragment dialog = new WebViewDialogFragment("https://static.app.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                dialog.show(fragment.getChildFragmentManager(), dialog.dialogTag);
                return Unit.INSTANCE;
            }
        }
    }
}
