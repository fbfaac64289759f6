/*
 * serializer() returns DressAssetsResponseSerializer.INSTANCE, which has a plural name and is a
 * different field from DressAssetResponseSerializer's.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DressAssetsResponseSerializerProvider {
    public final KSerializer serializer() {
        return DressAssetsResponseSerializer.INSTANCE;
    }
}
