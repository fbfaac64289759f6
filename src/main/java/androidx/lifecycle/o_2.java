/*
 * Each field holds the same Lifecycle.Event enum instance it is named after, so values compare
 * equal with == either way.
 */
package androidx.lifecycle;

/**
 * The lifecycle events the process lifecycle owner dispatches (Lifecycle.Event).
 */
public final class o_2 {
    public static final Lifecycle.Event ON_CREATE = Lifecycle.Event.ON_CREATE;
    public static final Lifecycle.Event ON_START = Lifecycle.Event.ON_START;
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
    public static final Lifecycle.Event ON_DESTROY = Lifecycle.Event.ON_DESTROY;

    /**
     * Private, so the class only serves as a holder for these constants.
     */
    private o_2() {
    }
}
