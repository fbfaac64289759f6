/*
 * Returns the single RoomActorPositionDtoSerializer instance as this DTO's KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomActorPositionDtoCompanion {
    public final KSerializer serializer() {
        return RoomActorPositionDtoSerializer.INSTANCE;
    }
}
