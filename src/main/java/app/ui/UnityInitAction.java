package app.ui;

import androidx.lifecycle.s0_2;

import app.main.MainViewModel;
import app.main.MainViewModelTask;
import app.main.StatusBarState;
import com.bumptech.glide.f_2;
import com.ixtabex.carpet.ui.MainActivity;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.EmbeddedUnityPlayer;

import k0.RoomConnectionManager;
import k2.RoomDatabase;
import l9.Function0;
import m2.ConnectionPool;
import m9.Intrinsics;
import pc.Logger2;
import app.db.SupportSQLiteOpenHelper;
import w8.Result;
import w8.Unit;

/**
 * A Function0 bound to the receiver in b; kind picks the action. Kind 1 and any kind above 3 both
 * launch MainViewModelTask.
 */
public final class UnityInitAction extends m9.i implements Function0 {
    public final int kind;

    public UnityInitAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int kind) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = kind;
    }

    @Override // l9.Function0
    public final Object a() {
        Object receiver = this.b;
        switch (this.kind) {
            // Creates the embedded Unity player at most once. A later call returns the cached
            // player.
            case 0:
                MainShellActivity mainShellActivity = (MainShellActivity) receiver;
                Object unityPlayer = mainShellActivity.unityPlayer;
                if (unityPlayer == null) {
                    // The status bar state is taken before the player is built and restored in
                    // finally. Whatever construction does to the bars is undone, whether it
                    // succeeds or throws.
                    StatusBarState statusBarState = mainShellActivity.statusBarState;
                    if (statusBarState == null) {
                        statusBarState = mainShellActivity.captureStatusBarState();
                    }
                    try {
                        EmbeddedUnityPlayer player = new EmbeddedUnityPlayer(mainShellActivity);
                        unityPlayer = player;
                        mainShellActivity.unityPlayer = player;
                    } catch (RuntimeException e) {
                        Logger2.DEFAULT.error(e, "[MainShellActivity] Failed to initialize embedded Unity; Home is unavailable.");
                        unityPlayer = f_2.j(e);
                    } finally {
                        mainShellActivity.restoreStatusBarState(statusBarState);
                    }
                }
                // Result wraps either the new or cached player, or the value built from the caught
                // exception.
                return new Result(unityPlayer);
            case 1:
                MainViewModel mainViewModel = (MainViewModel) receiver;
                a2.a_2 scope = s0_2.h(mainViewModel);
                ka.e_2 defaultDispatcher = da.j0_2.a;
                da.z_2.s(scope, ka.d_2.c, new MainViewModelTask(mainViewModel, null, 0), 2);
                return Unit.a;
            case 2:
                // Shutdown order: cancel the coroutine scope, call d(), close the connection pool,
                // then close the open helper.
                RoomDatabase roomDatabase = (RoomDatabase) receiver;
                ia.c_2 coroutineScope = roomDatabase.coroutineScope;
                // A missing coroutineScope or connectionManager ends in an exception, not a silent
                // skip.
                if (coroutineScope == null) {
                    Intrinsics.k("coroutineScope");
                    throw null;
                }
                da.z_2.g(coroutineScope);
                roomDatabase.d();
                RoomConnectionManager connectionManager = roomDatabase.connectionManager;
                if (connectionManager == null) {
                    Intrinsics.k("connectionManager");
                    throw null;
                }
                ((ConnectionPool) connectionManager.f).close();
                SupportSQLiteOpenHelper openHelper = (SupportSQLiteOpenHelper) connectionManager.g;
                // The open helper is optional and is closed only when present.
                if (openHelper != null) {
                    openHelper.close();
                }
                return Unit.a;
            case 3:
                MainActivity mainActivity = (MainActivity) receiver;
                int initialState = MainActivity.INITIAL_STATE;
                mainActivity.getViewModel().refresh();
                return Unit.a;
            default:
                MainViewModel mainViewModel2 = (MainViewModel) receiver;
                a2.a_2 scope2 = s0_2.h(mainViewModel2);
                ka.e_2 defaultDispatcher2 = da.j0_2.a;
                da.z_2.s(scope2, ka.d_2.c, new MainViewModelTask(mainViewModel2, null, 0), 2);
                return Unit.a;
        }
    }
}
