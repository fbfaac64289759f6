package d9;

/**
 * Base of the hand-written continuation frames: kotlin's ContinuationImpl under the name the
 * frames use.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
