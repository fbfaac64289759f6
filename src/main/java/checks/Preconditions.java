package checks;

/**
 * Argument and state checks (as dagger.hilt.internal.Preconditions and androidx.core.util.Preconditions).
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with the message when expression is false. */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** Returns reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
