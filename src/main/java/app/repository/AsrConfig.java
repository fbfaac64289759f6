package app.repository;

/** Which screen owns the recognition results: the room or the chat. */
public enum AsrConfig {
    ROOM,
    CHAT
}
