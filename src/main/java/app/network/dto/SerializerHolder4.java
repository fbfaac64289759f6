package app.network.dto;

public final class SerializerHolder4 {
    /**
     * Returns RoomInitPayloadSerializer.INSTANCE rather than a new instance. The holder keeps no
     * state.
     */
    public final na.a_2 serializer() {
        return RoomInitPayloadSerializer.INSTANCE;
    }
}
