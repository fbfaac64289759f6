package b9;

import kotlin.coroutines.CoroutineContext;

/**
 * Hands kotlin's own continuations to the frames' methods that take the frames' Continuation: of
 * wraps one whose class is not already of that type, and the wrapper passes every call on.
 */
public final class Continuations {
    private Continuations() {
    }

    public static <T> Continuation<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
