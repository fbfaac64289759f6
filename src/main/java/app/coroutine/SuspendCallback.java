package app.coroutine;

/**
 * kotlin's Continuation under the name the shell's suspend blocks use.
 */
public interface SuspendCallback extends kotlin.coroutines.Continuation<Object> {
}
