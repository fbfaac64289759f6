/*
 * Continuation for the owner's e method: on resume it keeps the result, sets the sign bit of label
 * and calls e again with null and itself, so that call can continue from the saved state.
 */
package app.ui;

import b9.Continuation;
import d9.ContinuationImpl;

public final class ResumeStateMachineAlt extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendSwitchFunction owner;

    public ResumeStateMachineAlt(SuspendSwitchFunction suspendSwitchFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendSwitchFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, this);
    }
}
