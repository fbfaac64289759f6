package app.network.dto;

public final class ChatTtsReplayPayloadCompanion {
    /**
     * Hands out the one static ChatTtsReplayPayloadSerializer instance, with no new object per
     * call.
     */
    public final na.a_2 serializer() {
        return ChatTtsReplayPayloadSerializer.INSTANCE;
    }
}
