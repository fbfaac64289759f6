package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RoomPetSwitchResultPayload: hands out the one static RoomPetSwitchResultPayloadSerializer instance.
 */
public final class RoomPetSwitchResultPayloadCompanion {
    public final KSerializer serializer() {
        return RoomPetSwitchResultPayloadSerializer.INSTANCE;
    }
}
