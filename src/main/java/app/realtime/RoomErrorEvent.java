package app.realtime;

/** An error reported on the room socket (room.error): message, code and the message key as errorType. */
public final class RoomErrorEvent extends RealtimeEvent {
    public final String message;
    public final int code;
    public final String errorType;

    public RoomErrorEvent(String message, int code, String errorType) {
        this.message = message;
        this.code = code;
        this.errorType = errorType;
    }
}
