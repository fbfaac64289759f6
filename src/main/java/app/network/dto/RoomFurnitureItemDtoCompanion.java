/*
 * Returns the shared RoomFurnitureItemDtoSerializer instance from its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureItemDtoCompanion {
   public final KSerializer serializer() {
      return RoomFurnitureItemDtoSerializer.INSTANCE;
   }
}
