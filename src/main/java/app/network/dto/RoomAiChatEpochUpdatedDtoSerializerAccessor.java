/*
 * Returns the shared RoomAiChatEpochUpdatedDtoSerializer singleton as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatEpochUpdatedDtoSerializerAccessor {
    public final KSerializer serializer() {
        return RoomAiChatEpochUpdatedDtoSerializer.INSTANCE;
    }
}
