package app.realtime;

/** The room socket closed or failed; code is the close code, the HTTP code, or -1 without a response. */
public final class RoomWsDisconnectedEvent extends RealtimeEvent {
    public final String reason;
    public final int code;

    public RoomWsDisconnectedEvent(String reason, int code) {
        this.reason = reason;
        this.code = code;
    }
}
