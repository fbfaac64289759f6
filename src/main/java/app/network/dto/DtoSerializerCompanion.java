/*
 * Hands out the shared RoomEnterRejectedDtoSerializer instance; each call returns that same
 * object.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DtoSerializerCompanion {
   public final KSerializer serializer() {
      return RoomEnterRejectedDtoSerializer.INSTANCE;
   }
}
