/*
 * serializer() returns RoomFurnitureCatalogRequestPayloadSerializer.INSTANCE, and the provider
 * keeps no fields or other state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureCatalogRequestPayloadSerializerProvider {
    public final KSerializer serializer() {
        return RoomFurnitureCatalogRequestPayloadSerializer.INSTANCE;
    }
}
