package app.network.dto;

import na.KSerializer;

/**
 * Returns the single serializer instance for RoomAiChatAiMessageDeltaDto to the serialization
 * runtime.
 */
public final class RoomAiChatAiMessageDeltaDtoCompanion {
    public final KSerializer serializer() {
        return RoomAiChatAiMessageDeltaDtoSerializer.INSTANCE;
    }
}
