package da;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' Job under the name the callers use: a() is isActive, g(cause) is cancel(cause).
 */
public interface b1_2 extends Job {
    default boolean a() {
        return isActive();
    }

    default void g(CancellationException cause) {
        cancel(cause);
    }
}
