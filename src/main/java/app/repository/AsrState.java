package app.repository;

/** Stage of a speech recognition run: idle, opening the engine, listening, waiting for the final text. */
public enum AsrState {
    IDLE,
    PREPARING,
    LISTENING,
    FINISHING
}
