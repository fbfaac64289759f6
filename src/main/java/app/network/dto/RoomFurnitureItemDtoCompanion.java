package app.network.dto;

public final class RoomFurnitureItemDtoCompanion {
   public final na.a_2 serializer() {
      // Returns the shared RoomFurnitureItemDtoSerializer instance rather than building one per
      // call.
      return RoomFurnitureItemDtoSerializer.INSTANCE;
   }
}
