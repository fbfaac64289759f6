package app.room;

/**
 * A Unity playback callback of the room AI chat; label names it in the log, and the ordinal picks
 * the room.ai.chat.audio.play.* event sent back to the server.
 */
public enum PlaybackSession {
    STARTED("started"),
    COMPLETED("completed"),
    INTERRUPTED("interrupted");

    public final String label;

    PlaybackSession(String label) {
        this.label = label;
    }
}
