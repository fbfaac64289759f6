package chatscreen;

/**
 * Input bar of the chat screen: the text field, or the hold-to-talk voice button.
 */
public enum InputMode {
    TEXT,
    VOICE_IDLE
}
