/*
 * A room socket event that holds one furniture-change payload, fixed once constructed.
 */
package app.realtime;

import app.network.dto.RoomFurnitureUpdatedDto;

/** The room's furniture changed (room.furniture.updated). */
public final class FurnitureUpdatedEvent extends RealtimeEvent {
    public final RoomFurnitureUpdatedDto payload;

    /**
     * Stores the payload reference as given, with no null check.
     */
    public FurnitureUpdatedEvent(RoomFurnitureUpdatedDto payload) {
        this.payload = payload;
    }
}
