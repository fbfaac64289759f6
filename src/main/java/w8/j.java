package w8;

import java.io.Serializable;

/**
 * kotlin's Result under the name the callers use: an instance boxes a result value (a value, or a
 * kotlin.Result.Failure or a w8.i), and a(result) reads the exception of such a value, as
 * Result.exceptionOrNull.
 */
public final class j implements Serializable {
    public final Object value;

    public j(Object value) {
        this.value = value;
    }

    /** The exception a failed result carries; null for a value. */
    public static Throwable a(Object result) {
        if (result instanceof j) {
            result = ((j) result).value;
        }
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        if (result instanceof i) {
            return ((i) result).exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && java.util.Objects.equals(this.value, ((j) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        if (this.value instanceof i) {
            return "Failure(" + ((i) this.value).exception + ')';
        }
        return this.value instanceof kotlin.Result.Failure ? this.value.toString() : "Success(" + this.value + ')';
    }
}
