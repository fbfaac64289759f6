/*
 * Reports whether a room save succeeded, along with a message. Decoding requires success and turns
 * a missing message into the empty string; equals and hashCode compare both fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomSaveResultPayload {
   public final boolean success;
   public final String message;
   public static final RoomSaveResultPayloadCompanion2 Companion = new RoomSaveResultPayloadCompanion2();

   public RoomSaveResultPayload(boolean success, String message) {
      this.success = success;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomSaveResultPayload)) {
         return false;
      } else {
         RoomSaveResultPayload that = (RoomSaveResultPayload)other;
         if (this.success != that.success) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, that.message);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false; the message hash is then folded
      // in with multiplier 31.
      return Boolean.hashCode(this.success) * 31 + this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "RoomSaveResultPayload(success=" + this.success + ", message=" + this.message + ")";
   }

   // seen has one bit per element that was present in the input
   public RoomSaveResultPayload(String message, int seen, boolean success) {
      // Mask 1 is success only; e.g. seen = 2 (message alone) gives 2 & 1 = 0 and throws.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomSaveResultPayloadSerializer.INSTANCE.getDescriptor());
      }

      this.success = success;
      // Bit 1 is message; when it is clear, the passed value is ignored in favour of the empty
      // string.
      if ((seen & 2) == 0) {
         this.message = "";
      } else {
         this.message = message;
      }

   }
}
