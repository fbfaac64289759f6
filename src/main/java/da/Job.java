package da;

import java.util.concurrent.CancellationException;

/**
 * kotlinx.coroutines.Job under its short name; g(cause) is cancel(cause).
 */
public interface Job extends kotlinx.coroutines.Job {
    default void g(CancellationException cause) {
        cancel(cause);
    }
}
