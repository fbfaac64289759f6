/*
 * Returns the single VipAutoRenewResponseSerializer instance to callers that need a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DtoSerializerAccessor {
    public final KSerializer serializer() {
        return VipAutoRenewResponseSerializer.INSTANCE;
    }
}
