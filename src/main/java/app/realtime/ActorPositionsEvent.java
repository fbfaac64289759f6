package app.realtime;

import app.network.dto.RoomPositionsSyncResponse;

/** Actor positions sent by the server (room.positions.sync). */
public final class ActorPositionsEvent extends RealtimeEvent {
    public final RoomPositionsSyncResponse payload;

    public ActorPositionsEvent(RoomPositionsSyncResponse payload) {
        this.payload = payload;
    }
}
