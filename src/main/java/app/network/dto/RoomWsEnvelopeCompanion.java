/*
 * Returns the shared RoomWsEnvelopeSerializer instance through its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomWsEnvelopeCompanion {
   public final KSerializer serializer() {
      return RoomWsEnvelopeSerializer.INSTANCE;
   }
}
