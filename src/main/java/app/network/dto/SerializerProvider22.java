/*
 * Hands out the shared ShopRechargePackResponseSerializer from its static instance field.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider22 {
    public final KSerializer serializer() {
        return ShopRechargePackResponseSerializer.instance;
    }
}
