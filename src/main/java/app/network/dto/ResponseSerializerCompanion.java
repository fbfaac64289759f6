/*
 * Returns the shared ChatAudioDeltaPayloadSerializer instance; every call gives back that same
 * object.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerCompanion {
   public final KSerializer serializer() {
      return ChatAudioDeltaPayloadSerializer.INSTANCE;
   }
}
