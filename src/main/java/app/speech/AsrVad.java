/*
 * Stateless singleton: the private constructor makes INSTANCE its only value.
 */
package app.speech;

/**
 * AsrEvent: voice activity detected.
 */
public final class AsrVad extends AsrEvent {
    public static final AsrVad INSTANCE = new AsrVad();

    private AsrVad() {
    }

    @Override
    public String toString() {
        return "Vad";
    }
}
