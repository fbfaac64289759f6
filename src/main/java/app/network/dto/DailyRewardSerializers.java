package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DailyRewardSerializers {
   /**
    * Returns the static DailyRewardSerializer.INSTANCE, the same object on every call.
    */
   public final KSerializer serializer() {
      return FeedbackRequestSerializer.INSTANCE;
   }
}
