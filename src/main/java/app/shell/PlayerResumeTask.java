package app.shell;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.EmbeddedUnityPlayer;

/**
 * Posted after the room player was attached to a resumed Home page (kind 0): the player gets the
 * window's current focus, as it missed the focus change while detached.
 */
public final class PlayerResumeTask implements Runnable {
    public final MainShellActivity activity;
    public final int kind;

    public PlayerResumeTask(MainShellActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        EmbeddedUnityPlayer player = this.activity.unityPlayer;
        if (player != null) {
            player.onHostWindowFocusChanged(this.activity.getWindow().getDecorView().hasWindowFocus());
        }
    }
}
