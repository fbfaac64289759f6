package app.event;

/**
 * The Unity room message task (UnityMessageTask) under the name its callers use.
 */
public final class RoomEventPost extends UnityMessageTask {
    public RoomEventPost(String message, String label) {
        super(message, label);
    }
}
