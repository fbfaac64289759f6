/*
 * Returns the shared RoomAiChatAiMessageDeltaDto serializer instance to callers of its companion.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatAiMessageDeltaDtoCompanion {
    public final KSerializer serializer() {
        return RoomAiChatAiMessageDeltaDtoSerializer.INSTANCE;
    }
}
