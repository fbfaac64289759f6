/*
 * Returns the single shared RoomFurnitureUpdatedDtoSerializer instance on every serializer() call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerProvider {
    public final KSerializer serializer() {
        return RoomFurnitureUpdatedDtoSerializer.instance;
    }
}
