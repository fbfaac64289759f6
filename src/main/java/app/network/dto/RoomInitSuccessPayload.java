/*
 * Holds an optional roomUserId that defaults to the empty string. It is filled either by the
 * no-argument constructor or by the deserializing constructor from a mask.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomInitSuccessPayload {
   public static final RoomInitSuccessPayloadCompanion Companion = new RoomInitSuccessPayloadCompanion();
   public final String roomUserId;

   /**
    * Gives the same empty id as a decode in which the element was absent.
    */
   public RoomInitSuccessPayload() {
      this.roomUserId = "";
   }

   /**
    * seen 0 leaves roomUserId empty even if the roomUserId argument is non-null; seen 1 stores the
    * argument.
    */
   public RoomInitSuccessPayload(int seen, String roomUserId) {
      // roomUserId is optional and falls back to an empty string
      if ((seen & 1) == 0) {
         this.roomUserId = "";
         return;
      }

      this.roomUserId = roomUserId;
   }

   @Override
   public final String toString() {
      return "RoomInitSuccessPayload(roomUserId=" + this.roomUserId + ")";
   }

   @Override
   public final int hashCode() {
      // Hash and equality both use only roomUserId, so equal payloads share a hash.
      return this.roomUserId.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomInitSuccessPayload)) {
         return false;
      } else {
         RoomInitSuccessPayload that = (RoomInitSuccessPayload)other;
         return Intrinsics.areEqual(this.roomUserId, that.roomUserId);
      }
   }
}
