package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureResponseCompanion {
    public final KSerializer serializer() {
        // Hands out the one static RoomFurnitureResponseSerializer instance, with no new object
        // per call.
        return RoomFurnitureResponseSerializer.INSTANCE;
    }
}
