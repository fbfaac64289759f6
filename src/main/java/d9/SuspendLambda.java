package d9;

/**
 * Base of the hand-written suspend lambdas: kotlin's SuspendLambda under the name they use.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
