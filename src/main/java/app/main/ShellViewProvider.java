/*
 * Performs one action or lookup on `MainShellActivity`, chosen by `kind`. Most kinds find a view
 * by id. Others do the following: read the current audio progress; launch background work in the
 * view model's or the activity's scope; create a decor refresher; show an agreement or privacy web
 * dialog; or record consent, initialise the SDK and reload the diary. Lookups and dialogs are
 * repeated on every call, and launched work is not awaited.
 */
package app.main;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.carpet.UserSessionStore;
import app.di.ApplicationCompanion;
import app.dialog.WebViewDialogFragment;
import app.playback.MiniMaxAudioPlayer;
import app.playback.PlaybackProgress;
import com.ixtabex.carpet.CarpetApplication;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.view.BackgroundSurfaceView;
import com.yimengai.bulu.R;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import ui.display.ActivityDecorRefresher;

public final class ShellViewProvider implements Function0 {
    /**
     * Selects the single branch run by `invoke`; values outside 0–19 fall through to the privacy
     * dialog.
     */
    public final int kind;
    public final MainShellActivity activity;

    public ShellViewProvider(MainShellActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainShellActivity activity = this.activity;
        WebViewDialogFragment dialog;
        FragmentManager fragmentManager;
        switch(this.kind) {
            case 0: {
                int flags = MainShellActivity.NO_FLAGS;
                // The view is looked up afresh on every call. `findViewById` returns null when the
                // id is not in the current hierarchy.
                return (BackgroundSurfaceView) activity.findViewById(R.id.background_surface);
            }
            case 1: {
                int flags = MainShellActivity.NO_FLAGS;
                return (TextView) activity.findViewById(R.id.ai_content_disclosure);
            }
            case 2: {
                int flags = MainShellActivity.NO_FLAGS;
                return (TextView) activity.findViewById(R.id.workspace_energy_text);
            }
            case 3: {
                int flags = MainShellActivity.NO_FLAGS;
                return (TextView) activity.findViewById(R.id.workspace_diamond_text);
            }
            case 4: {
                int flags = MainShellActivity.NO_FLAGS;
                return activity.findViewById(R.id.fullscreen_login_gate);
            }
            case 5: {
                int flags = MainShellActivity.NO_FLAGS;
                return (FrameLayout) activity.findViewById(R.id.fullscreen_login_form_container);
            }
            case 6: {
                int flags = MainShellActivity.NO_FLAGS;
                MiniMaxAudioPlayer player = activity.audioPlayer;
                // Reads a one-off snapshot of the progress state flow rather than collecting it,
                // so the caller sees the value as of this call only.
                return (PlaybackProgress) player.progressFlow.state.getValue();
            }
            case 7: {
                int flags = MainShellActivity.NO_FLAGS;
                MainViewModel viewModel = activity.getRoomViewModel();
                // Runs on the IO dispatcher in `viewModelScope`, which is cancelled when the view
                // model is cleared. `invoke` returns `Unit` right away.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new MainViewModelTask(viewModel, null, 1), 2);
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = MainShellActivity.NO_FLAGS;
                return (FrameLayout) activity.findViewById(R.id.diary_web_prewarm_host);
            }
            case 9: {
                int flags = MainShellActivity.NO_FLAGS;
                // Each call builds and shows a new dialog with a remote address and a local asset
                // path. Kind 19 repeats this one.
                dialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, dialog.dialogTag);
                return Unit.INSTANCE;
            }
            case 10: {
                int flags = MainShellActivity.NO_FLAGS;
                dialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, dialog.dialogTag);
                return Unit.INSTANCE;
            }
            case 11: {
                int flags = MainShellActivity.NO_FLAGS;
                // Launched in the activity's `lifecycleScope`, so the job is cancelled when the
                // activity is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new FloatingModeLauncher(activity, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 12: {
                int flags = MainShellActivity.NO_FLAGS;
                // Returns a new refresher on every call rather than a shared one.
                return new ActivityDecorRefresher(activity);
            }
            case 13: {
                int flags = MainShellActivity.NO_FLAGS;
                return (Live2dView) activity.findViewById(R.id.live2d_surface);
            }
            case 14: {
                int flags = MainShellActivity.NO_FLAGS;
                return (FragmentContainerView) activity.findViewById(R.id.navHost);
            }
            case 15: {
                int flags = MainShellActivity.NO_FLAGS;
                return (FragmentContainerView) activity.findViewById(R.id.sidebarContainer);
            }
            case 16: {
                int flags = MainShellActivity.NO_FLAGS;
                return activity.findViewById(R.id.live2d_transition_cover);
            }
            case 17: {
                int flags = MainShellActivity.NO_FLAGS;
                return activity.findViewById(R.id.workspace_resource_header);
            }
            case 18: {
                // Keeps the consent, then initializes the SDK, then reloads the diary. The reload runs only
                // after both earlier calls have returned.
                UserSessionStore.INSTANCE.confirmUapp(activity);
                ((CarpetApplication)CarpetApplication.appStateDelegate.getValue(CarpetApplication.appConfigHolder, ApplicationCompanion.delegatedProperties[0])).initUmengSdk();
                int flags = MainShellActivity.NO_FLAGS;
                activity.getRoomViewModel().loadDiary();
                return Unit.INSTANCE;
            }
            case 19: {
                dialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, dialog.dialogTag);
                return Unit.INSTANCE;
            }
        }

        // Kind 10 and every kind outside 0–19 reach this same privacy dialog.
        dialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
        fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, dialog.dialogTag);
        return Unit.INSTANCE;
    }
}
