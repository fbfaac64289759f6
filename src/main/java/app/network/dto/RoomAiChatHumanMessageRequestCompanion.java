package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RoomAiChatHumanMessageRequest: hands out the one static
 * RoomAiChatHumanMessageRequestSerializer instance.
 */
public final class RoomAiChatHumanMessageRequestCompanion {
    public final KSerializer serializer() {
        return RoomAiChatHumanMessageRequestSerializer.INSTANCE;
    }
}
