/*
 * Function reference that runs one no-argument action on its bound receiver, chosen by kind. Kind
 * 0 creates the shell activity's embedded player on first use and caches it on the activity, kinds
 * 1 and 4 and up launch MainViewModelTask on the IO dispatcher in the view model's scope, kind 2
 * closes a Room database, and kind 3 asks the main view model to prompt when ready.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;

import app.main.MainViewModel;
import app.main.MainViewModelTask;
import app.main.StatusBarState;
import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.EmbeddedUnityPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;

public final class UnityInitAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl to describe the bound function; kind
     * alone decides what invoke runs.
     */
    public UnityInitAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int kind) {
        super(i, obj, cls, str, str2, i2);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                MainShellActivity mainShellActivity = (MainShellActivity) receiver;
                Object unityPlayer = mainShellActivity.unityPlayer;
                // An existing player is returned as is; only a null field triggers creation.
                if (unityPlayer == null) {
                    StatusBarState statusBarState = mainShellActivity.statusBarState;
                    // Status bar state saved earlier is reused; otherwise it is captured now so
                    // the finally block can restore it whether or not construction succeeds.
                    if (statusBarState == null) {
                        statusBarState = mainShellActivity.captureStatusBarState();
                    }
                    try {
                        EmbeddedUnityPlayer player = new EmbeddedUnityPlayer(mainShellActivity);
                        unityPlayer = player;
                        mainShellActivity.unityPlayer = player;
                    } catch (RuntimeException e) {
                        Logger.channel.error(e, "[MainShellActivity] Failed to initialize embedded Unity; Home is unavailable.");
                        // A RuntimeException is logged and returned as a failure value instead of
                        // being thrown; the field stays null, so the next call tries to create the
                        // player again.
                        unityPlayer = ResultKt.createFailure(e);
                    } finally {
                        mainShellActivity.restoreStatusBarState(statusBarState);
                    }
                }
                // The result is either the player or the failure object, so callers must check
                // which they got.
                return unityPlayer;
            case 1:
                MainViewModel mainViewModel = (MainViewModel) receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainViewModelTask(mainViewModel, null, 0));
                return Unit.INSTANCE;
            case 2:
                RoomDatabase roomDatabase = (RoomDatabase) receiver;
                roomDatabase.close();
                return Unit.INSTANCE;
            case 3:
                MainActivity mainActivity = (MainActivity) receiver;
                int initialState = MainActivity.DEFAULT_ZERO;
                mainActivity.getViewModel().promptWhenReady();
                return Unit.INSTANCE;
            default:
                MainViewModel mainViewModel2 = (MainViewModel) receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MainViewModelTask(mainViewModel2, null, 0));
                return Unit.INSTANCE;
        }
    }
}
