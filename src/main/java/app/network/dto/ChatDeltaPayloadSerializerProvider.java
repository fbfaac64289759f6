package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ChatDeltaPayload: hands out the one static ChatDeltaPayloadSerializer instance.
 */
public final class ChatDeltaPayloadSerializerProvider {
    public final KSerializer serializer() {
        return ChatDeltaPayloadSerializer.INSTANCE;
    }
}
