package suspension;

/**
 * kotlinx.coroutines' CancellableContinuation under the name the HTTP and list-merge callbacks
 * resume: resumeWith(result), or resume(value, onCancellation).
 */
public interface ResumableContinuation<T> extends kotlinx.coroutines.CancellableContinuation<T> {
}
