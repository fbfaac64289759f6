/*
 * Stateless singleton event: the private constructor makes INSTANCE its only value.
 */
package app.speech;

/**
 * AsrEvent: recognition started.
 */
public final class AsrStarted extends AsrEvent {
    public static final AsrStarted INSTANCE = new AsrStarted();

    private AsrStarted() {
    }

    @Override
    public String toString() {
        return "Started";
    }
}
