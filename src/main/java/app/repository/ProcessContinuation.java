/*
 * Holds the resume point for MessagesCollector.emit while that suspend call waits.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessagesCollector this$0;

    public ProcessContinuation(MessagesCollector messagesCollector, Continuation completion) {
        super(completion);
        this.this$0 = messagesCollector;
    }

    /**
     * Stores the result, sets the sign bit of label to mark this object as resumed, and calls emit
     * again with a null value and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
