package app.network.dto;

public final class SecondaryPayloadCompanion {
   public final na.a_2 serializer() {
      // Returns the shared VipOrderResponseSerializer instance rather than building one per call.
      return VipOrderResponseSerializer.INSTANCE;
   }
}
