/*
 * Returns the shared ShopProductSerializer singleton as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ShopProductResponseSerializerAccessor {
    public final KSerializer serializer() {
        return ShopProductSerializer.INSTANCE;
    }
}
