package errors;

/**
 * kotlin's KotlinNullPointerException under the name the API callbacks resume with when a
 * response declared non-null has no body.
 */
public final class NullValueException extends kotlin.KotlinNullPointerException {
    public NullValueException(String message) {
        super(message);
    }
}
