package b9;

/**
 * The frames' name for kotlin's Continuation.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
