package app.network.dto;

public final class RoomInitSuccessPayloadCompanion {
   /**
    * Returns the shared RoomInitSuccessPayloadSerializer instance rather than building one per
    * call.
    */
   public final na.a_2 serializer() {
      return RoomInitSuccessPayloadSerializer.INSTANCE;
   }
}
