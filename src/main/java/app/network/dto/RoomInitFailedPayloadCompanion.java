package app.network.dto;

public final class RoomInitFailedPayloadCompanion {
   public final na.a_2 serializer() {
      // Hands RoomInitFailedPayload's companion the single shared serializer instance.
      return RoomInitFailedPayloadSerializer.INSTANCE;
   }
}
