/*
 * Returns the shared DailyDiamondRewardResponseSerializer instance through its serializer method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class TertiaryPayloadCompanion {
   public final KSerializer serializer() {
      return DailyDiamondRewardResponseSerializer.INSTANCE;
   }
}
