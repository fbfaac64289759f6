/*
 * Returns the shared RoomFriendRequestCreateRequestSerializer instance through its serializer
 * method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFriendRequestCreateRequestCompanion {
   public final KSerializer serializer() {
      return RoomFriendRequestCreateRequestSerializer.INSTANCE;
   }
}
