package app.network.dto;

public final class RoomSaveResultPayloadCompanion2 {
   /**
    * Hands RoomSaveResultPayload's companion the single shared serializer instance.
    */
   public final na.a_2 serializer() {
      return RoomSaveResultPayloadSerializer.INSTANCE;
   }
}
