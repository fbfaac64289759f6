/*
 * Returns the single RoomInitFailedPayloadSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomInitFailedPayloadCompanion {
   public final KSerializer serializer() {
      return RoomInitFailedPayloadSerializer.INSTANCE;
   }
}
