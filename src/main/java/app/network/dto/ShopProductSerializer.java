package app.network.dto;

import kotlinx.serialization.KSerializer;

/** The shop-product serializer under the name its accessor uses. */
public final class ShopProductSerializer {
    public static final KSerializer INSTANCE = ShopProductResponseSerializer.INSTANCE;

    private ShopProductSerializer() {
    }
}
