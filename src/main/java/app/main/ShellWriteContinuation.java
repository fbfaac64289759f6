/*
 * Continuation frame for MainShellActivity.hasOverlayPermission, whose state label is the
 * labelBits field. On resume it stores the value, sets the sign bit of labelBits and hands this
 * frame back to that method.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShellWriteContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final MainShellActivity activity;

    public ShellWriteContinuation(MainShellActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flag the state machine as resuming
        this.labelBits |= Integer.MIN_VALUE;
        return MainShellActivity.hasOverlayPermission(activity, this);
    }
}
