package app.network.dto;

public final class RoomAiChatAudioControlPayloadCompanion {
   /**
    * Returns the shared RoomAiChatAudioControlPayloadSerializer instance rather than building one
    * per call.
    */
   public final na.a_2 serializer() {
      return RoomAiChatAudioControlPayloadSerializer.INSTANCE;
   }
}
