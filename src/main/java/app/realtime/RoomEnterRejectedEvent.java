package app.realtime;

import app.network.dto.RoomEnterRejectedDto;

/** The server refused entry to the room (room.enter.rejected). */
public final class RoomEnterRejectedEvent extends RealtimeEvent {
    public final RoomEnterRejectedDto payload;

    public RoomEnterRejectedEvent(RoomEnterRejectedDto payload) {
        this.payload = payload;
    }
}
