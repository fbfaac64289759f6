/*
 * Resumes SuspendSwitchFunction.invoke with a null argument and itself after saving the result and
 * setting the sign bit of flags.
 */
package app.repository;

import app.ui.SuspendSwitchFunction;

public final class LoadContinuation extends d9.c_2 {
    public Object result;
    public int flags;
    public final SuspendSwitchFunction owner;

    public LoadContinuation(SuspendSwitchFunction function, b9.Continuation continuation) {
        super(continuation);
        this.owner = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
