/*
 * serializer() returns DressAssetResponseSerializer.INSTANCE, and the provider keeps no fields of
 * its own.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DressAssetResponseSerializerProvider {
    public final KSerializer serializer() {
        return DressAssetResponseSerializer.INSTANCE;
    }
}
