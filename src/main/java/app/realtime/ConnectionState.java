package app.realtime;

/** State of the chat socket connection. */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
