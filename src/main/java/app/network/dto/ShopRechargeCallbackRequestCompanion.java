package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ShopRechargeCallbackRequest: hands out the one static ShopRechargeCallbackRequestSerializer instance.
 */
public final class ShopRechargeCallbackRequestCompanion {
    public final KSerializer serializer() {
        return ShopRechargeCallbackRequestSerializer.INSTANCE;
    }
}
