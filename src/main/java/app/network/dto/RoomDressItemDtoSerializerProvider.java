/*
 * Companion-style accessor that returns the shared RoomDressItemDtoSerializer instance used for
 * RoomDressItemDto.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomDressItemDtoSerializerProvider {
    
    public final KSerializer serializer() {
        return RoomDressItemDtoSerializer.INSTANCE;
    }
}
