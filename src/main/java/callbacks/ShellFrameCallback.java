package callbacks;

import com.ixtabex.carpet.ui.MainShellActivity;

import app.main.TabTransitionTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the Live2D view has drawn the frame a tab switch asked for (Live2dView.pendingCallback):
 * posts the reveal step (TabTransitionTask kind 2) for the same generation and target to the UI
 * thread, where it re-checks that the tab is still current. Kind 1 is the only kind.
 */
public final class ShellFrameCallback implements Function0<Unit> {
    public final MainShellActivity activity;
    public final int tabId;
    public final int targetId;
    public final int kind;

    public ShellFrameCallback(MainShellActivity activity, int tabId, int targetId, int kind) {
        this.activity = activity;
        this.tabId = tabId;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.runOnUiThread(new TabTransitionTask(activity, tabId, targetId, 2));
        return Unit.INSTANCE;
    }
}
