package ga;

/**
 * kotlin's Continuation under the name that the four-argument suspend lambdas give their
 * completion. of wraps kotlin's own continuations, passing every call on.
 */
public interface i0_2<T> extends kotlin.coroutines.Continuation<T> {
    static <T> i0_2<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof i0_2) {
            return (i0_2<T>) continuation;
        }
        return new i0_2<T>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
