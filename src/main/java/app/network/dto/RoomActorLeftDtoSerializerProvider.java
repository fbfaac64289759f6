/*
 * Returns RoomActorLeftDtoSerializer.INSTANCE from serializer(), and the provider keeps no fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomActorLeftDtoSerializerProvider {
    public final KSerializer serializer() {
        return RoomActorLeftDtoSerializer.INSTANCE;
    }
}
