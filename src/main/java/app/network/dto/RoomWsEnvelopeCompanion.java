package app.network.dto;

public final class RoomWsEnvelopeCompanion {
   public final na.a_2 serializer() {
      // Returns the shared RoomWsEnvelopeSerializer instance rather than building one per call.
      return RoomWsEnvelopeSerializer.INSTANCE;
   }
}
