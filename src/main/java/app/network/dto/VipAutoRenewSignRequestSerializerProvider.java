/*
 * serializer() returns VipAutoRenewSignRequestSerializer.INSTANCE, and the provider itself keeps
 * no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipAutoRenewSignRequestSerializerProvider {
    public final KSerializer serializer() {
        return VipAutoRenewSignRequestSerializer.INSTANCE;
    }
}
