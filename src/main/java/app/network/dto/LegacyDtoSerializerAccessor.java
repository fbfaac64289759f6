/*
 * Returns the shared ChatErrorPayloadSerializer instance on every call.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class LegacyDtoSerializerAccessor {
    public final KSerializer serializer() {
        return ChatErrorPayloadSerializer.INSTANCE;
    }
}
