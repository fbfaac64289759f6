/*
 * Runs one activity action chosen by the integer fixed at construction, so a single Function0
 * class can serve many callbacks. invoke switches on action and either launches a coroutine, posts
 * a delayed task, shows a dialog, or builds and returns a value. Cases 0, 9 and 10 return
 * something the caller uses (the current playback state, a coroutine scope, a service Intent), and
 * every other branch returns Unit. Case 4 chains to case 7 by giving the username dialog a new
 * MainActivityAction with selector 7 as its callback. Each branch reads its collaborators from the
 * MainActivity held here, so the instance keeps that activity reachable for as long as it is held.
 */
package app.main;

import app.dialog.EditUsernameDialog;
import app.dialog.WebViewDialogFragment;
import app.carpet.UserSessionStore;
import app.di.ChatTurnTiming;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implementing Function0 lets an instance be passed wherever a no-argument Kotlin lambda is
 * expected.
 */
public final class MainActivityAction implements Function0 {
    /**
     * Selector for invoke: values 0 to 15 have their own case, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    /** invoke() under the name the dialog buttons call. */
    public final Object execute() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                // Reads the flow's current value without suspending; the cast assumes the flow
                // holds a PlaybackState.
                MiniMaxAudioPlayer audioPlayer = mainActivity.audioPlayer;
                if (audioPlayer != null) {
                    return (PlaybackState) audioPlayer.progressFlow.getValue();
                }
                // audioPlayer is a late-initialised property, so reaching this before it is set
                // throws UninitializedPropertyAccessException and the throw below is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
                throw null;
            }
            case 1: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Launched on the activity's lifecycle scope, so it is cancelled when the activity
                // is destroyed; selector 10 picks which MainStartupLambda body runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(mainActivity, null, 10));
                return unit;
            }
            case 2: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                MainViewModel mainViewModel = mainActivity.getViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // Runs MainViewModelTask selector 1 on the IO dispatcher in the view model's
                // scope, which is cancelled when the view model is cleared rather than with this
                // activity instance.
                BuildersKt.launch(viewModelScope, ioDispatcher, CoroutineStart.DEFAULT, new MainViewModelTask(mainViewModel, null, 1));
                return unit;
            }
            case 3: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Posts MainActivityTask selector 1 to the main thread after 1000 ms; the Handler
                // is not kept, so this post cannot be removed later from here.
                new Handler(mainActivity.getMainLooper()).postDelayed(new MainActivityTask(mainActivity, 1), 1000L);
                return unit;
            }
            case 4: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // The dialog gets the lifecycle coroutine context, the account repository, and a
                // case-7 action as its callback, which launches the repository's SuspendTask.
                EditUsernameDialog editUsernameDialog = new EditUsernameDialog(LifecycleOwnerKt.getLifecycleScope(mainActivity).getCoroutineContext(), mainActivity.getViewModel().accountRepo, new MainActivityAction(mainActivity, 7));
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                editUsernameDialog.show(fragmentManager, editUsernameDialog.tag);
                return unit;
            }
            case 5: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Same launch pattern as case 1, with MainStartupLambda selector 12.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(mainActivity, null, 12));
                return unit;
            }
            case 6: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Launches RoomActionCoroutine selector 3 on the lifecycle scope, tied to this
                // activity like cases 1 and 5.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomActionCoroutine(3, null, mainActivity));
                return unit;
            }
            case 7: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                AccountRepository accountRepository = mainActivity.getViewModel().accountRepo;
                // Launched on the repository's own scope, not the activity's, so its cancellation
                // follows that scope rather than lifecycleScope.
                BuildersKt.launch(accountRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(null, accountRepository, null, 0));
                return unit;
            }
            case 8:
                // The flag is set before the launch, so the selector-1 coroutine already sees it
                // as true when it starts.
                mainActivity.modelController.globalEntranceAllowed = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainStartupLambda(mainActivity, null, 1));
                return unit;
            case 9: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                CoroutineContext parentContext = LifecycleOwnerKt.getLifecycleScope(mainActivity).getCoroutineContext();
                Live2dView live2dSurface = ((HomeScreenBinding) mainActivity.requireBinding()).live2dView;
                Intrinsics.checkNotNullExpressionValue(live2dSurface, "live2dSurface");
                // Adds a GlSurfaceContext element that wraps the binding's live2dView to the
                // lifecycle context; a null view fails the check above first.
                CoroutineContext surfaceContext = parentContext.plus(new GlSurfaceContext(live2dSurface));
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // The IO dispatcher is added last and replaces the lifecycle dispatcher, because
                // plus keeps the right-hand element for each key. The lifecycle Job is kept, so
                // the returned scope is cancelled along with the activity's lifecycle scope.
                return CoroutineScopeKt.CoroutineScope(surfaceContext.plus(ioDispatcher));
            }
            case 10: {
                int defaultZero = MainActivity.DEFAULT_ZERO;
                // Only builds the Intent for FloatingWindowService; starting the service is left
                // to the caller.
                return new Intent(mainActivity.getApplicationContext(), FloatingWindowService.class);
            }
            case 11: {
                // Keeps the consent first. The SDK is then initialised, and only after
                // that is coroutineScope given Unit.
                UserSessionStore.INSTANCE.confirmUapp(mainActivity);
                ChatTurnTiming applicationHolder = CarpetApplication.appConfigHolder;
                // getClass() only forces a NullPointerException if the holder is null, before the
                // delegate lookup.
                applicationHolder.getClass();
                ((CarpetApplication) CarpetApplication.appStateDelegate.getValue(applicationHolder, ChatTurnTiming.delegatedProperties[0])).initUmengSdk();
                mainActivity.coroutineScope.complete(unit);
                return unit;
            }
            case 12: {
                // The dialog receives a remote page address and a bundled asset page for the user
                // agreement.
                WebViewDialogFragment userAgreementDialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                userAgreementDialog.show(fragmentManager, userAgreementDialog.tag);
                return unit;
            }
            case 13: {
                // Privacy policy counterpart of case 12, with its own remote and bundled pages.
                WebViewDialogFragment privacyPolicyDialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                privacyPolicyDialog.show(fragmentManager, privacyPolicyDialog.tag);
                return unit;
            }
            case 14: {
                // Same dialog as case 12, reached under a second action number.
                WebViewDialogFragment userAgreementDialog = new WebViewDialogFragment("https://static.example/platform/user_agreement.html", "file:///android_asset/webview/user_agreement.html");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                userAgreementDialog.show(fragmentManager, userAgreementDialog.tag);
                return unit;
            }
            case 15: {
                // Same dialog as case 13, reached under a second action number.
                WebViewDialogFragment privacyPolicyDialog = new WebViewDialogFragment("https://static.example/platform/privacy_policy.html", "file:///android_asset/webview/privacy_policy.html");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                privacyPolicyDialog.show(fragmentManager, privacyPolicyDialog.tag);
                return unit;
            }
            default:
                // Data is reloaded before the dialog is shown.
                mainActivity.getViewModel().initData();
                MainActivity.showDialog(mainActivity);
                return unit;
        }
    }
}
