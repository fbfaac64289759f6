package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomDecorateLockedPayloadSerializerProvider {
   /**
    * Returns the static RoomDecorateLockedPayloadSerializer.INSTANCE, the same object on every call.
    */
   public final KSerializer serializer() {
      return RoomDecorateLockedPayloadSerializer.INSTANCE;
   }
}
