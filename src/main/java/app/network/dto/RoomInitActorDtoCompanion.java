package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RoomInitActorDto: hands out the one static RoomInitActorDtoSerializer instance.
 */
public final class RoomInitActorDtoCompanion {
    public final KSerializer serializer() {
        return RoomInitActorDtoSerializer.INSTANCE;
    }
}
