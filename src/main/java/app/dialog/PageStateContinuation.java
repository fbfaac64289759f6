/*
 * Holds the suspended state of a FlowOperatorCollector emit call and, once resumed, calls that
 * emit again with itself as the continuation.
 */
package app.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperatorCollector owner;

    public PageStateContinuation(FlowOperatorCollector flowOperatorCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowOperatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit marks the call as a resumption.
        this.label = Integer.MIN_VALUE | i;
        // Passes null as the value; the resume value travels in result instead.
        return this.owner.emit(null, this);
    }
}
