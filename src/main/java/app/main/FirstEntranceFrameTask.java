/*
 * When invoked, passes the captured frame time and frame id to `onEntranceReady`, labelled
 * `"first_entrance_frame"`, and returns `Unit`.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstEntranceFrameTask implements Function0 {
    public final MainShellActivity activity;
    public final long frameTime;
    /**
     * Boxed, so it may be null; it is passed on unchanged.
     */
    public final Long frameId;

    public FirstEntranceFrameTask(MainShellActivity activity, long frameTime, Long frameId) {
        this.activity = activity;
        this.frameTime = frameTime;
        this.frameId = frameId;
    }

    @Override
    public final Object invoke() {
        int flags = MainShellActivity.NO_FLAGS;
        this.activity.onEntranceReady(this.frameTime, this.frameId, "first_entrance_frame");
        return Unit.INSTANCE;
    }
}
