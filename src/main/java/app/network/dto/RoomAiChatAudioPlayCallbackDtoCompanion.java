package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatAudioPlayCallbackDtoCompanion {
    public final KSerializer serializer() {
        // Hands out the one static RoomAiChatAudioPlayCallbackDtoSerializer instance, with no new
        // object per call.
        return RoomAiChatAudioPlayCallbackDtoSerializer.INSTANCE;
    }
}
