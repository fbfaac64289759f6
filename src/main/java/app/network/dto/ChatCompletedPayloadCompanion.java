/*
 * Returns ChatCompletedPayloadSerializer.INSTANCE, the one serializer behind
 * ChatCompletedPayload.Companion.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChatCompletedPayloadCompanion {
    public final KSerializer serializer() {
        return ChatCompletedPayloadSerializer.INSTANCE;
    }
}
