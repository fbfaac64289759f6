/*
 * Runnable that the shell activity posts to run one of several deferred actions on itself, chosen
 * by kind. Kind 0 passes the current window focus to the embedded player, kind 1 reapplies
 * fullscreen and then home visibility, kind 2 attaches a destination listener to the navigation
 * controller, kinds 3, 4 and 5 all refresh the player layout, and any higher kind runs deferred
 * startup.
 */
package app.ui;

import androidx.navigation.fragment.NavHostFragment;

import app.sidebar.DestinationListener;
import androidx.navigation.NavController;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.EmbeddedUnityPlayer;
import com.yimengai.bulu.R;
import androidx.fragment.app.Fragment;

public final class MainShellTask implements Runnable {
    public final int kind;
    public final MainShellActivity activity;

    public MainShellTask(MainShellActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        MainShellActivity mainShellActivity = this.activity;
        switch (i) {
            case 0:
                // The player may not have been created yet; then focus is not forwarded.
                EmbeddedUnityPlayer unityPlayer = mainShellActivity.unityPlayer;
                if (unityPlayer != null) {
                    // Focus is read when the task runs, not when it was posted, so the player gets
                    // the state current at that moment.
                    unityPlayer.onHostWindowFocusChanged(mainShellActivity.getWindow().getDecorView().hasWindowFocus());
                }
                return;
            case 1:
                int i1 = MainShellActivity.INITIAL_STATE;
                mainShellActivity.applyFullscreen();
                mainShellActivity.updateHomeVisibility();
                return;
            case 2:
                int i2 = MainShellActivity.INITIAL_STATE;
                // If the nav host is missing or is not a NavHostFragment, no listener is attached
                // and the task ends quietly.
                Fragment fragment = mainShellActivity.getSupportFragmentManager().findFragmentById((int) R.id.navHost);
                NavHostFragment navHostFragment = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
                NavController navController = navHostFragment != null ? navHostFragment.getNavController() : null;
                if (navController == null) {
                    return;
                }
                navController.addOnDestinationChangedListener(new DestinationListener(1, mainShellActivity));
                return;
            case 3:
                int i3 = MainShellActivity.INITIAL_STATE;
                mainShellActivity.refreshUnityLayout();
                return;
            case 4:
                int i4 = MainShellActivity.INITIAL_STATE;
                mainShellActivity.refreshUnityLayout();
                return;
            case 5:
                int i5 = MainShellActivity.INITIAL_STATE;
                mainShellActivity.refreshUnityLayout();
                return;
            default:
                // Kinds 6 and above all run the activity's deferred startup.
                MainShellActivity.runDeferredStartup(mainShellActivity);
                return;
        }
    }
}
