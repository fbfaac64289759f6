package lambdas;

/**
 * kotlin's SuspendLambda (a suspend lambda of the given arity) under the name the floating menu's
 * merged lambdas extend.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
