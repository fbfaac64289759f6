/*
 * Supplies the serializer for RoomFurnitureCatalogSyncRequest by returning the shared
 * RoomFurnitureCatalogSyncRequestSerializer.INSTANCE.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureCatalogSyncRequestCompanion {
    public final KSerializer serializer() {
        return RoomFurnitureCatalogSyncRequestSerializer.INSTANCE;
    }
}
