/*
 * Returns the shared VipAutoRenewSignStatusResponse serializer instance through the companion.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipAutoRenewSignStatusResponseCompanion {
    public final KSerializer serializer() {
        return VipAutoRenewSignStatusResponseSerializer.INSTANCE;
    }
}
