package app.chat2;

/**
 * How a chat message was entered; typed messages are TEXT.
 */
public enum MessageType {
    TEXT
}
