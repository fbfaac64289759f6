package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChatSerializers {
   /**
    * Returns the static ChatSerializer.INSTANCE, the same object on every call.
    */
   public final KSerializer serializer() {
      return RoomDecorateLockedPayloadSerializer.INSTANCE;
   }
}
