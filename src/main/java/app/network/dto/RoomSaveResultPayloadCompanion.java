package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomSaveResultPayloadCompanion {
    /**
     * Returns the one shared serializer instance for this type.
     */
    public final KSerializer serializer() {
        return RoomActorPresenceDtoSerializer.INSTANCE;
    }
}
