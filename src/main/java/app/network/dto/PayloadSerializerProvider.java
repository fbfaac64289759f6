package app.network.dto;

public final class PayloadSerializerProvider {
    /**
     * Hands out the shared serializer instance; nothing new is built per call.
     */
    public final na.a_2 serializer() {
        return RoomFurnitureUpdatedDtoSerializer.instance;
    }
}
