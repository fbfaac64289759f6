/*
 * Returns the shared RoomInitSuccessPayloadSerializer instance through its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomInitSuccessPayloadCompanion {
   public final KSerializer serializer() {
      return RoomInitSuccessPayloadSerializer.INSTANCE;
   }
}
