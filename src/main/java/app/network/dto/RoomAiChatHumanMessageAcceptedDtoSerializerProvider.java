/*
 * Returns the shared serializer for RoomAiChatHumanMessageAcceptedDto from that serializer's
 * static field.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatHumanMessageAcceptedDtoSerializerProvider {
    public final KSerializer serializer() {
        return RoomAiChatHumanMessageAcceptedDtoSerializer.instance;
    }
}
