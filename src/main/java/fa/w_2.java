package fa;

/**
 * A value that is completed once (kotlinx.coroutines' CompletableDeferred) under the name the
 * callers use.
 */
public interface w_2 {
}
