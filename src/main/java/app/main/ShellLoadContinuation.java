/*
 * Continuation frame for MainShellActivity.requestPermissions that holds a list, the resume value
 * and the state label. On resume it records the value, sets the sign bit of label and calls
 * requestPermissions again with a null first argument and this frame, following the usual Kotlin
 * continuation pattern.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShellLoadContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int label;
    public final MainShellActivity activity;

    public ShellLoadContinuation(MainShellActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flag the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        int activityState = MainShellActivity.DEFAULT_ZERO;
        return this.activity.requestPermissions(null, this);
    }
}
