package coroutinesimpl;

/**
 * Base of the hand-written continuation frames: kotlin's ContinuationImpl under the name the
 * frames use.
 */
public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
