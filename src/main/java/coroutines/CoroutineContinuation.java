package coroutines;

/**
 * kotlin's Continuation under the name the continuation frames use for their caller.
 */
public interface CoroutineContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
