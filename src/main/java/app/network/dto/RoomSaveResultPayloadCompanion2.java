/*
 * Returns the single RoomSaveResultPayloadSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomSaveResultPayloadCompanion2 {
   public final KSerializer serializer() {
      return RoomSaveResultPayloadSerializer.INSTANCE;
   }
}
