/*
 * serializer() hands back VipSubscribeCallbackRequestSerializer.INSTANCE, and the provider holds
 * no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipSubscribeCallbackRequestSerializerProvider {
    public final KSerializer serializer() {
        return VipSubscribeCallbackRequestSerializer.INSTANCE;
    }
}
