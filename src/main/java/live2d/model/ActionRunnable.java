package live2d.model;

import com.ixtabex.carpet.live2d.Live2dView;

import flow.a1_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final l9.a_2 action;

    public ActionRunnable(int kind, l9.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // kind 0 initializes Live2dView before running the action; other kinds run it directly.
        switch (this.kind) {
            case 0:
                // Reading the field makes sure Live2dView is initialized.
                a1_2 initCount = Live2dView.initCount;
                this.action.a();
                return;
            default:
                this.action.a();
                return;
        }
    }
}
