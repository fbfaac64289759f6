/*
 * Continuation frame for MainShellActivity.requestLocationPermissions that holds a list, an index
 * and two flags alongside the resume value and label. On resume it stores the value, sets the sign
 * bit of label and calls that method again with a null argument and this frame.
 */
package app.main;

import com.ixtabex.carpet.ui.MainShellActivity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShellUpdateContinuation extends ContinuationImpl {
    public List savedList;
    public int savedIndex;
    public boolean savedFlag;
    public boolean savedOtherFlag;
    public Object result;
    public int label;
    public final MainShellActivity activity;

    public ShellUpdateContinuation(MainShellActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // flag the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        return MainShellActivity.requestLocationPermissions(this.activity, null, this);
    }
}
