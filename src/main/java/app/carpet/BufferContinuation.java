/*
 * Continuation for calls to flow.e; when resumed it stores the incoming value in result, sets a
 * flag bit and calls flow.e again, passing itself as the continuation.
 */
package app.carpet;

import app.ui.SuspendSwitchFunction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
    public final SuspendSwitchFunction flow;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps every lower bit of flags as it was.
        this.flags |= Integer.MIN_VALUE;
        return this.flow.e(null, this);
    }

    public BufferContinuation(SuspendSwitchFunction flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }
}
