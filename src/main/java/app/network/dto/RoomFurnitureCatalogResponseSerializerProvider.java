/*
 * serializer() hands back RoomFurnitureCatalogResponseSerializer.INSTANCE, and no state lives in
 * the provider.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureCatalogResponseSerializerProvider {
    public final KSerializer serializer() {
        return RoomFurnitureCatalogResponseSerializer.INSTANCE;
    }
}
