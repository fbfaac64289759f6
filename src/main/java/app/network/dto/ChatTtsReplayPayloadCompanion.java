/*
 * Returns the single shared serializer instance for ChatTtsReplayPayload values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChatTtsReplayPayloadCompanion {
    public final KSerializer serializer() {
        return ChatTtsReplayPayloadSerializer.INSTANCE;
    }
}
