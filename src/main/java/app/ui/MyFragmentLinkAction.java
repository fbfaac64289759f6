/*
 * Zero-argument actions for MyFragment chosen by kind. Kinds 0 and 1 open a web dialog for the
 * user agreement or the privacy policy, kind 2 reloads the view model's data, and every other kind
 * starts an account task. Each returns Unit, so callers run it only for its effect.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.WebViewDialogFragment;
import app.repository.AccountRepository;
import app.repository.SuspendTask;
import com.ixtabex.carpet.ui.module.MyFragment;

public final class MyFragmentLinkAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MyFragment fragment;

    public MyFragmentLinkAction(MyFragment myFragment, int i) {
        this.kind = i;
        this.fragment = myFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Each dialog gets a remote page and a bundled asset page. It is shown through the
                // child fragment manager, so it belongs to this fragment.
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment("https://docs.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                webViewDialogFragment.show(this.fragment.getChildFragmentManager(), webViewDialogFragment.tag);
                return unit;
            case 1:
                WebViewDialogFragment webViewDialogFragment2 = new WebViewDialogFragment("https://docs.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                webViewDialogFragment2.show(this.fragment.getChildFragmentManager(), webViewDialogFragment2.tag);
                return unit;
            case 2:
                this.fragment.getViewModel().initData();
                return unit;
            default:
                AccountRepository accountRepository = this.fragment.getViewModel().accountRepo;
                // The SuspendTask is launched in accountRepository.scope, not a fragment scope.
                // This is the kind 3 action that the username dialog from MyFragmentClickListener
                // receives.
                BuildersKt.launch(accountRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(null, accountRepository, null, 0));
                return unit;
        }
    }
}
