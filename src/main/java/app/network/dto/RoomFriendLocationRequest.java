/*
 * Latitude and longitude pair sent as a request. A direct constructor takes the two values, and a
 * seen-mask constructor used by the generated serializer requires both coordinates.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomFriendLocationRequest {
   public static final RoomFriendLocationRequestSerializerProvider Companion = new RoomFriendLocationRequestSerializerProvider();
   public final double latitude;
   public final double longitude;

   /**
    * Stores the coordinates as given, with no range check, so any double including NaN is
    * accepted.
    */
   public RoomFriendLocationRequest(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   // Used by the generated serializer; seen holds one bit per decoded field.
   public RoomFriendLocationRequest(int seen, double latitude, double longitude) {
      // Both bits 1 and 2 must be set. With seen 2 (longitude only), 2 & 3 is 2, so the
      // missing-field exception is thrown.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomFriendLocationRequestSerializer.INSTANCE.getDescriptor());
      }

      this.latitude = latitude;
      this.longitude = longitude;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomFriendLocationRequest)) {
         return false;
      } else {
         RoomFriendLocationRequest request = (RoomFriendLocationRequest)other;
         // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
         // This keeps equals consistent with Double.hashCode below.
         if (Double.compare(this.latitude, request.latitude) != 0) {
            return false;
         } else {
            return Double.compare(this.longitude, request.longitude) == 0;
         }
      }
   }

   public int hashCode() {
      // Combines the two coordinate hashes with the usual multiplier 31.
      return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("RoomFriendLocationRequest(latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(")");
      return builder.toString();
   }
}
