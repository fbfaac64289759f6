package coroutine;

/**
 * Base of the hand-written continuation frames of app.ui2: kotlin's ContinuationImpl under the
 * name the frames extend.
 */
public abstract class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
