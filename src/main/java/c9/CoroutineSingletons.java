package c9;

/**
 * The frames' name for kotlin's suspension-marker enum. The frames only store it in a local before
 * they run; the marker they compare results with is {@link a_2#COROUTINE_SUSPENDED}.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
