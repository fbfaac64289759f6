package app.network.dto;

public final class RoomFriendRequestCreateRequestCompanion {
   /**
    * Returns the shared RoomFriendRequestCreateRequestSerializer instance rather than building one
    * per call.
    */
   public final na.a_2 serializer() {
      return RoomFriendRequestCreateRequestSerializer.INSTANCE;
   }
}
