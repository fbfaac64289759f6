package app.network.dto;

public final class RoomDressStateDtoSerializerProvider {
    /**
     * Returns the single shared instance, so every call yields the same serializer.
     */
    public final na.a_2 serializer() {
        return RoomDressStateDtoSerializer.INSTANCE;
    }
}
