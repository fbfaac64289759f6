package pc;

import timber.log.Timber;

/**
 * Timber's logging front (timber.log.Timber.Forest) under the name the callers use: log(message)
 * writes an info line.
 */
public final class Logger2 {
    public static final Logger2 instance = new Logger2();

    private Logger2() {
    }

    public void log(String message) {
        Timber.i(message);
    }
}
