/*
 * Applies a saved status-bar state to the shell activity, but only while `unityActive` is false
 * and `transitionCounter` still equals the id captured when the task was created; otherwise the
 * task does nothing. Both values of `kind` run the same check and the same call.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

public final class DeferredSelectionTask implements Runnable {
    public final int kind;
    public final MainShellActivity activity;
    /**
     * Compared with `transitionCounter` when the task runs, so a task posted before the counter
     * changed is skipped as stale.
     */
    public final int tabId;
    public final StatusBarState entry;

    public DeferredSelectionTask(MainShellActivity activity, int tabId, StatusBarState entry, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.tabId = tabId;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                if(!this.activity.unityActive && this.activity.transitionCounter == this.tabId) {
                    this.activity.applySystemBars(this.entry);
                }

                return;
            }
            default: {
                if(!this.activity.unityActive && this.activity.transitionCounter == this.tabId) {
                    this.activity.applySystemBars(this.entry);
                }

                return;
            }
        }
    }
}
