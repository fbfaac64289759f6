package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RoomFurnitureCatalogItemDto: hands out the one static RoomFurnitureCatalogItemSerializer instance.
 */
public final class RoomFurnitureCatalogItemDtoCompanion {
    public final KSerializer serializer() {
        return RoomFurnitureCatalogItemSerializer.INSTANCE;
    }
}
