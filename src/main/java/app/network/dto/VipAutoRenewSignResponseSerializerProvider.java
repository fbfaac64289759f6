/*
 * Provides the VipAutoRenewSignResponseSerializer singleton through serializer().
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipAutoRenewSignResponseSerializerProvider {
    public final KSerializer serializer() {
        // Returns the shared VipAutoRenewSignResponseSerializer instance.
        return VipAutoRenewSignResponseSerializer.INSTANCE;
    }
}
