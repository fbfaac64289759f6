package app.network.dto;

public final class RoomFurnitureSaveItemDtoSerializerProvider {
    public final na.a_2 serializer() {
        // Returns RoomPetSwitchPayloadSerializer2.INSTANCE as this provider's serializer.
        return RoomPetSwitchPayloadSerializer2.INSTANCE;
    }
}
