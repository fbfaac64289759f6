/*
 * Returns the shared RoomAiChatAudioControlPayloadSerializer instance through its serializer
 * method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatAudioControlPayloadCompanion {
   public final KSerializer serializer() {
      return RoomAiChatAudioControlPayloadSerializer.INSTANCE;
   }
}
