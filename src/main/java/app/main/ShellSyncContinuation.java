/*
 * Continuation frame for MainShellActivity.hasNotificationPermission: on resume it stores the
 * value, sets the sign bit of label and hands this frame back to that method, following the usual
 * Kotlin continuation pattern.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShellSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainShellActivity activity;

    public ShellSyncContinuation(MainShellActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        return MainShellActivity.hasNotificationPermission(activity, this);
    }
}
