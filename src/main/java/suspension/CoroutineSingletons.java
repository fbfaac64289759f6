package suspension;

/**
 * kotlin's suspension-marker enum under a short name. The lambdas only store it in a local before
 * they run.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
