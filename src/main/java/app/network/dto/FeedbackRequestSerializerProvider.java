package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class FeedbackRequestSerializerProvider {
   /**
    * Returns the static FeedbackRequestSerializer.INSTANCE, the same object on every call.
    */
   public final KSerializer serializer() {
      return FeedbackRequestSerializer.INSTANCE;
   }
}
