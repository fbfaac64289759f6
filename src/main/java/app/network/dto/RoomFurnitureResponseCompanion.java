package app.network.dto;

public final class RoomFurnitureResponseCompanion {
    public final na.a_2 serializer() {
        // Hands out the one static RoomFurnitureResponseSerializer instance, with no new object
        // per call.
        return RoomFurnitureResponseSerializer.INSTANCE;
    }
}
