package b9;

/**
 * The frames' name for kotlin's Continuation.
 */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
