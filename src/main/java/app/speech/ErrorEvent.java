/*
 * Immutable error event pairing a numeric code with a message; two events are equal when both the
 * code and the message match.
 */
package app.speech;

import java.util.Objects;

public final class ErrorEvent extends AsrEvent {
    public final int code;
    public final String message;

    public ErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent that = (ErrorEvent) other;
        if (code != that.code) {
            return false;
        }
        return Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(code);
        // Combines the code hash with the message hash in the usual 31-multiplier form; for
        // example, code 7 with message "x" gives 7 * 31 + 120 = 337.
        return result * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "Error(code=" + code + ", msg=" + message + ")";
    }
}
