/*
 * Wraps a Function0 as a Runnable so it can run wherever a Runnable is expected; kind only decides
 * whether Live2dView's static initCount is read before the action runs.
 */
package live2d.model;

import com.ixtabex.carpet.live2d.Live2dView;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public ActionRunnable(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Both branches invoke the action exactly once, and any kind other than 0 takes the
        // default branch.
        switch (this.kind) {
            case 0:
                // Reading the field makes sure Live2dView is initialized.
                MutableStateFlow<Integer> initCount = Live2dView.initCount;
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
