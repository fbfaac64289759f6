/*
 * serializer() returns ShopProductResponseSerializer.INSTANCE, the same field that
 * ShopProductSerializer.INSTANCE is assigned from.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ShopProductResponseSerializerProvider {
    public final KSerializer serializer() {
        return ShopProductResponseSerializer.INSTANCE;
    }
}
