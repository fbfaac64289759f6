/*
 * Returns the shared RoomAiChatAiAudioDeltaDtoSerializer singleton as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 {
   public final KSerializer serializer() {
      return (KSerializer)RoomAiChatAiAudioDeltaDtoSerializer.INSTANCE;
   }
}
