package app.main;

import app.dialog.EditUsernameDialog;
import app.dialog.WebViewDialogFragment;
import app.carpet.UserSessionStore;
import app.di.ApplicationHolder;
import app.room.RoomActionCoroutine;
import app.repository.AccountRepository;
import app.repository.SuspendTask;
import app.binding.HomeScreenBinding;
import app.playback.MiniMaxAudioPlayer;
import app.playback.PlaybackState;

import android.content.Intent;
import android.os.Handler;

import com.ixtabex.carpet.CarpetApplication;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.service.FloatingWindowService;
import com.ixtabex.carpet.ui.MainActivity;
import ui.display.GlSurfaceContext;
import m9.Intrinsics;
import w8.Unit;

/**
 * Runs one of several fixed actions against a MainActivity. The action code is set at construction
 * and never changes, so each instance always does the same thing.
 */
public final class MainActivityAction implements l9.a_2 {
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object a() {
        // Action codes 0 to 15 have their own branch. Any other value runs the default branch,
        // which loads view-model data and then shows the activity's dialog.
        int action = this.action;
        Unit unit = Unit.a;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                MiniMaxAudioPlayer audioPlayer = mainActivity.audioPlayer;
                if (audioPlayer != null) {
                    // Returns the player's current progress value as a PlaybackState. Every other
                    // branch returns either Unit or an object it builds.
                    return (PlaybackState) audioPlayer.progressFlow.a.getValue();
                }
                // When audioPlayer is null, this path ends in an exception. It never returns a
                // value.
                Intrinsics.k("audioPlayer");
                throw null;
            }
            case 1: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                da.z_2.s(androidx.lifecycle.s0_2.f(mainActivity), null, new MainStartupLambda(mainActivity, null, 10), 3);
                return unit;
            }
            case 2: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                MainViewModel mainViewModel = mainActivity.getViewModel();
                a2.a_2 viewModelScope = androidx.lifecycle.s0_2.h(mainViewModel);
                ka.e_2 ioDispatcher = da.j0_2.a;
                da.z_2.s(viewModelScope, ka.d_2.c, new MainViewModelTask(mainViewModel, null, 1), 2);
                return unit;
            }
            case 3: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Posts MainActivityTask on the main looper about 1000 ms later, so it runs on the
                // UI thread after this call returns.
                new Handler(mainActivity.getMainLooper()).postDelayed(new MainActivityTask(mainActivity, 1), 1000L);
                return unit;
            }
            case 4: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // When the username dialog finishes, it runs action 7, which refreshes the account
                // through the repository's own scope.
                EditUsernameDialog editUsernameDialog = new EditUsernameDialog(androidx.lifecycle.s0_2.f(mainActivity).b, mainActivity.getViewModel().accountRepo, new MainActivityAction(mainActivity, 7));
                v1.l0_2 fragmentManager = mainActivity.o();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                editUsernameDialog.f0(fragmentManager, editUsernameDialog.v0);
                return unit;
            }
            case 5: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                da.z_2.s(androidx.lifecycle.s0_2.f(mainActivity), null, new MainStartupLambda(mainActivity, null, 12), 3);
                return unit;
            }
            case 6: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                da.z_2.s(androidx.lifecycle.s0_2.f(mainActivity), null, new RoomActionCoroutine(3, null, mainActivity), 3);
                return unit;
            }
            case 7: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                AccountRepository accountRepository = mainActivity.getViewModel().accountRepo;
                // Launched in the repository's scope rather than the activity's, so the task does
                // not depend on the activity's lifecycle.
                da.z_2.s(accountRepository.scope, null, new SuspendTask(null, accountRepository, null, 0), 3);
                return unit;
            }
            case 8:
                // The flag is set before the coroutine is launched, so the coroutine already sees
                // it as true.
                mainActivity.modelController.P = true;
                da.z_2.s(androidx.lifecycle.s0_2.f(mainActivity), null, new MainStartupLambda(mainActivity, null, 1), 3);
                return unit;
            case 9: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                b9.i parentContext = androidx.lifecycle.s0_2.f(mainActivity).b;
                Live2dView live2dSurface = ((HomeScreenBinding) mainActivity.v()).live2dSurface;
                Intrinsics.d(live2dSurface, "live2dSurface");
                // Combines the activity lifecycle scope's context, a GlSurfaceContext for the
                // live2d view, and ka.d_2.c. The result of da.z_2.b on that context is returned to
                // the caller.
                b9.i surfaceContext = parentContext.n(new GlSurfaceContext(live2dSurface));
                ka.e_2 ioDispatcher = da.j0_2.a;
                return da.z_2.b(surfaceContext.n(ka.d_2.c));
            }
            case 10: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Only builds the Intent for FloatingWindowService. Starting the service is left
                // to the caller.
                return new Intent(mainActivity.getApplicationContext(), FloatingWindowService.class);
            }
            case 11: {
                // Clears the user session first. The SDK is then re-initialised, and only after
                // that is coroutineScope given Unit.
                UserSessionStore.logout(mainActivity);
                ApplicationHolder applicationHolder = CarpetApplication.appConfigHolder;
                // Throws NullPointerException when appConfigHolder is null, before the delegated
                // application instance is read.
                applicationHolder.getClass();
                ((CarpetApplication) CarpetApplication.appStateDelegate.a(applicationHolder, ApplicationHolder.delegatedProperties[0])).initUmengSdk();
                mainActivity.coroutineScope.O(unit);
                return unit;
            }
            case 12: {
                // Each document dialog gets a remote page and a bundled asset copy of the same
                // page. Actions 12 and 14 both show the user agreement, and actions 13 and 15 both
                // show the privacy policy.
                WebViewDialogFragment userAgreementDialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                v1.l0_2 fragmentManager = mainActivity.o();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                userAgreementDialog.f0(fragmentManager, userAgreementDialog.v0);
                return unit;
            }
            case 13: {
                WebViewDialogFragment privacyPolicyDialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                v1.l0_2 fragmentManager = mainActivity.o();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                privacyPolicyDialog.f0(fragmentManager, privacyPolicyDialog.v0);
                return unit;
            }
            case 14: {
                WebViewDialogFragment userAgreementDialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                v1.l0_2 fragmentManager = mainActivity.o();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                userAgreementDialog.f0(fragmentManager, userAgreementDialog.v0);
                return unit;
            }
            case 15: {
                WebViewDialogFragment privacyPolicyDialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                v1.l0_2 fragmentManager = mainActivity.o();
                Intrinsics.d(fragmentManager, "getSupportFragmentManager(...)");
                privacyPolicyDialog.f0(fragmentManager, privacyPolicyDialog.v0);
                return unit;
            }
            default:
                mainActivity.getViewModel().initData();
                MainActivity.showDialog(mainActivity);
                return unit;
        }
    }
}
