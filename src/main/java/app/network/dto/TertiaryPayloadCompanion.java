package app.network.dto;

public final class TertiaryPayloadCompanion {
   public final na.a_2 serializer() {
      // Returns the shared DailyDiamondRewardResponseSerializer instance rather than building one
      // per call.
      return DailyDiamondRewardResponseSerializer.INSTANCE;
   }
}
