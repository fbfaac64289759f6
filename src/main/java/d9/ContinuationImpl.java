package d9;

/**
 * Base of the hand-written continuation frames: kotlin's ContinuationImpl under the name the
 * frames use.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
