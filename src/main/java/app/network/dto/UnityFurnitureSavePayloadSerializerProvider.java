/*
 * serializer() returns UnityFurnitureSavePayloadSerializer.INSTANCE, and the provider keeps no
 * state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class UnityFurnitureSavePayloadSerializerProvider {

    public final KSerializer serializer() {
        return UnityFurnitureSavePayloadSerializer.INSTANCE;
    }
}
