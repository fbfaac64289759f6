/*
 * Stateless singleton event; the private constructor leaves INSTANCE as its only value.
 */
package app.speech;

/**
 * AsrEvent: microphone error.
 */
public final class AsrMicError extends AsrEvent {
    public static final AsrMicError INSTANCE = new AsrMicError();

    private AsrMicError() {
    }

    @Override
    public String toString() {
        return "MicError";
    }
}
