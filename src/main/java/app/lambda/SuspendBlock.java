package app.lambda;

import app.coroutine.SuspendCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin's SuspendLambda for blocks whose create takes a SuspendCallback: the runtime's create
 * hands a completion that is not one on as a SuspendCallback that forwards to it.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements SuspendCallback {
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract SuspendCallback create(Object value, SuspendCallback completion);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        SuspendCallback callback = completion instanceof SuspendCallback
                ? (SuspendCallback) completion : new Forwarding((Continuation<Object>) completion);
        return (Continuation) create(value, callback);
    }

    /** A SuspendCallback that resumes the runtime's own continuation. */
    static final class Forwarding implements SuspendCallback {
        private final Continuation<Object> completion;

        Forwarding(Continuation<Object> completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
