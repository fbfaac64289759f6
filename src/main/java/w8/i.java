package w8;

import java.io.Serializable;

/**
 * A failed result under the name the callers test for: exception is what failed. kotlin's own
 * Result.Failure is final, so a value made by kotlin is not one of these.
 */
public final class i implements Serializable {
    public final Throwable exception;

    public i(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
