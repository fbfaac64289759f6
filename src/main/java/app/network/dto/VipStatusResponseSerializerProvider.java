/*
 * serializer() returns VipStatusResponseSerializer.INSTANCE, and the provider keeps no fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipStatusResponseSerializerProvider {
    public final KSerializer serializer() {
        return VipStatusResponseSerializer.INSTANCE;
    }
}
