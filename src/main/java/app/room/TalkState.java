package app.room;

/**
 * How the room AI chat listens: not at all, while the talk button is held, or continuously
 * during a voice call.
 */
public enum TalkState {
    IDLE,
    PUSH_TO_TALK,
    CALL
}
