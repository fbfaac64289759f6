package app.speech;

/** Which feature receives recognised speech: the chat screen or the home room's AI chat. */
public enum AsrRouting {
    CHAT,
    ROOM
}
