package app.chat2;

/**
 * Who wrote a chat message: the user or the pet (BULU).
 */
public enum MessageRole {
    USER,
    BULU
}
