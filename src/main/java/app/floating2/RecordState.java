package app.floating2;

/**
 * What the floating menu bar shows. Callers switch on the ordinals, so the order is fixed:
 * IDLE 0, RECORDING 1, THINKING 2, SPEAKING 3, VOICE_CALL 4, MUTED 5, ERROR 6.
 */
public enum RecordState {
    IDLE,
    RECORDING,
    THINKING,
    SPEAKING,
    VOICE_CALL,
    MUTED,
    ERROR
}
