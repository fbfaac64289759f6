/*
 * Holds the suspended state of FurnitureUtilsKt.invokeSuspendSafely; resuming stores the result,
 * sets the sign bit of label and calls that function again with null arguments and this
 * continuation, so it resumes where label points.
 */
package app.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RoomAiChatStartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Function1 callback;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return FurnitureUtilsKt.invokeSuspendSafely(null, null, this);
    }

    public RoomAiChatStartContinuation(Continuation completion) {
        super(completion);
    }
}
