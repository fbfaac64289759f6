/*
 * Returns RoomFurnitureSaveRequestSerializer.INSTANCE from serializer(), and the provider keeps no
 * fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureSaveRequestSerializerProvider {
    public final KSerializer serializer() {
        return RoomFurnitureSaveRequestSerializer.INSTANCE;
    }
}
