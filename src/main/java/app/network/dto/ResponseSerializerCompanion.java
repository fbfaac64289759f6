package app.network.dto;

import na.KSerializer;

public final class ResponseSerializerCompanion {
   public final KSerializer serializer() {
      // Hands out the shared ChatAudioDeltaPayloadSerializer singleton rather than a new instance.
      return ChatAudioDeltaPayloadSerializer.INSTANCE;
   }
}
