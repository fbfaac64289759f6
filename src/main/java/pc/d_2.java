package pc;

import timber.log.Timber;

/**
 * Timber under the name the callers use: a is the logger; j logs at info, p warns, g and r log an
 * error with its throwable.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    public void j(String message) {
        Timber.Forest.i(message, new Object[0]);
    }

    public void p(String message) {
        Timber.Forest.w(message, new Object[0]);
    }

    public void g(Throwable error, String message) {
        Timber.Forest.e(error, message, new Object[0]);
    }

    public void r(Throwable error, String message) {
        Timber.Forest.e(error, message, new Object[0]);
    }
}
