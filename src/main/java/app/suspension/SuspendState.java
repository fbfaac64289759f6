package app.suspension;

/**
 * kotlin's CoroutineSingletons under the name the shell's suspend blocks use; the blocks only keep
 * COROUTINE_SUSPENDED in unused locals.
 */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
