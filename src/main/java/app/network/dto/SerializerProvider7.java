package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider7 {
    /**
     * Always returns the shared RoomDecorateExitPayloadSerializer instance rather than building one per call.
     */
    public final KSerializer serializer() {
        return RoomDecorateExitPayloadSerializer.INSTANCE;
    }
}
