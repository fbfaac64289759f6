/*
 * Carries the target user id for a friend-request creation call. It has a null-checked constructor
 * for callers and a mask-checked constructor for the deserializer. toString, hashCode and equals
 * are built from that one id.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFriendRequestCreateRequest {
   public static final RoomFriendRequestCreateRequestCompanion Companion = new RoomFriendRequestCreateRequestCompanion();
   public final String targetUserId;

   public RoomFriendRequestCreateRequest(String targetUserId) {
      Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
      this.targetUserId = targetUserId;
   }

   /**
    * Example: seen 0 or 2 fails the check and throws a MissingFieldException naming targetUserId;
    * seen 1 or 3 passes.
    */
   public RoomFriendRequestCreateRequest(int seen, String targetUserId) {
      // bit 0 of the mask marks the required targetUserId as present
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomFriendRequestCreateRequestSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.targetUserId = targetUserId;
   }

   @Override
   public final String toString() {
      return "RoomFriendRequestCreateRequest(targetUserId=" + this.targetUserId + ")";
   }

   @Override
   public final int hashCode() {
      // Equal requests share a hash because both this method and equals use only targetUserId.
      return this.targetUserId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomFriendRequestCreateRequest)) {
         return false;
      } else {
         RoomFriendRequestCreateRequest that = (RoomFriendRequestCreateRequest)other;
         return Intrinsics.areEqual(this.targetUserId, that.targetUserId);
      }
   }
}
