/*
 * Returns the single shared ShopPurchaseRequestSerializer instance on every serializer() call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerProvider2 {
    public final KSerializer serializer() {
        return ShopPurchaseRequestSerializer.instance;
    }
}
