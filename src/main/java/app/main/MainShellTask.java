/*
 * Runnable posted with an entrance token to handle a dressed-model frame timeout in
 * MainShellActivity: type 0 ends the wait itself, and any other type passes the token to
 * revealChatEntrance with a timeout reason.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

public final class MainShellTask implements Runnable {

    public final int type;

    public final MainShellActivity activity;

    public final long token;

    public MainShellTask(MainShellActivity activity, long j, int i) {
        this.type = i;
        this.activity = activity;
        this.token = j;
    }

    @Override
    public final void run() {
        int i = this.type;
        long j = this.token;
        MainShellActivity mainShellActivity = this.activity;
        switch (i) {
            case 0:
                // It acts only if the activity is still waiting and the token equals the current
                // entranceToken; a task from an earlier entrance, whose token was left behind when
                // logout incremented entranceToken, falls through without effect.
                if (mainShellActivity.waitingForFrame && j == mainShellActivity.entranceToken) {
                    mainShellActivity.waitingForFrame = false;
                    mainShellActivity.frameRendered = false;
                    mainShellActivity.frameTimedOut = true;
                    mainShellActivity.hideRender();
                    mainShellActivity.finishPendingEntrance();
                }
                break;
            default:
                int unused = MainShellActivity.NO_FLAGS;
                mainShellActivity.revealChatEntrance(j, "dressed_model_frame_timeout");
                break;
        }
    }
}
