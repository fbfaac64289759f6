package app.network.dto;

public final class RoomAiChatAudioPlayCallbackDtoCompanion {
    public final na.a_2 serializer() {
        // Hands out the one static RoomAiChatAudioPlayCallbackDtoSerializer instance, with no new
        // object per call.
        return RoomAiChatAudioPlayCallbackDtoSerializer.INSTANCE;
    }
}
