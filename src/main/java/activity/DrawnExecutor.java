package activity;

import android.view.View;

import java.util.concurrent.Executor;

/**
 * Runs a fully-drawn report on the next animation frame of a view (as ComponentActivity's
 * ReportFullyDrawnExecutor); runnable is the one waiting, cleared once run.
 */
public final class DrawnExecutor implements Executor {
    public final View view;
    public Runnable runnable;

    public DrawnExecutor(View view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable command) {
        this.runnable = command;
        view.postOnAnimation(new app.dialog.DeferredAction(6, this));
    }
}
