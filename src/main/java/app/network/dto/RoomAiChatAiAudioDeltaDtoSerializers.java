package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatAiAudioDeltaDtoSerializers {
   /**
    * Every call returns the shared RoomDecorateEnterPayloadSerializer singleton.
    */
   public final KSerializer serializer() {
      return (KSerializer)RoomDecorateEnterPayloadSerializer.INSTANCE;
   }
}
