package app.event;

/**
 * The Unity room message task (UnityMessageTask) under the name its callers use.
 */
public final class ChatTurnTiming extends UnityMessageTask {
    public ChatTurnTiming(String message, String label) {
        super(message, label);
    }
}
