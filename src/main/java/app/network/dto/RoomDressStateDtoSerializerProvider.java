/*
 * Returns the one shared RoomDressStateDtoSerializer.INSTANCE, so no serializer is created per
 * call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomDressStateDtoSerializerProvider {
    public final KSerializer serializer() {
        return RoomDressStateDtoSerializer.INSTANCE;
    }
}
