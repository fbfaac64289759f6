package app.event;

/**
 * The Unity room message task (UnityMessageTask) under the name its callers use.
 */
public final class EventSendTask extends UnityMessageTask {
    public EventSendTask(String message, String label) {
        super(message, label);
    }
}
