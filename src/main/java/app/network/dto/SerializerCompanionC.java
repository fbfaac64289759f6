/*
 * Returns the single RoomAiChatInterruptRequestSerializer instance from its one method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanionC {
   public final KSerializer serializer() {
      return RoomAiChatInterruptRequestSerializer.INSTANCE;
   }
}
