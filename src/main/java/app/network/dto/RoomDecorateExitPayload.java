/*
 * Holds a room user id and a reason for a decorate-exit message. It has a direct constructor and a
 * deserializing one that requires both elements, with equality and hashing over both strings.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomDecorateExitPayload {
   public static final SerializerProvider7 Companion = new SerializerProvider7();
   public final String roomUserId;
   public final String reason;

   public RoomDecorateExitPayload(String roomUserId, String reason) {
      Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
      this.roomUserId = roomUserId;
      this.reason = reason;
   }

   /**
    * The mask sits between the two strings. seen 1 or 2 fails the check against 3 and throws a
    * MissingFieldException, while seen 3 builds the object.
    */
   public RoomDecorateExitPayload(String roomUserId, int seen, String reason) {
      // both elements are required
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomDecorateExitPayloadSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.roomUserId = roomUserId;
      this.reason = reason;
   }

   @Override
   public final String toString() {
      return "RoomDecorateExitPayload(roomUserId=" + this.roomUserId + ", reason=" + this.reason + ")";
   }

   @Override
   public final int hashCode() {
      // The result is the roomUserId hash times 31 plus the reason hash, wrapping on int overflow.
      int result = this.roomUserId.hashCode();
      return result * 31 + this.reason.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomDecorateExitPayload)) {
         return false;
      } else {
         RoomDecorateExitPayload that = (RoomDecorateExitPayload)other;
         // roomUserId is compared first, and a mismatch there returns false without looking at
         // reason.
         if (!Intrinsics.areEqual(this.roomUserId, that.roomUserId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.reason, that.reason);
         }
      }
   }
}
