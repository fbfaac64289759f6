/*
 * Holds a three-component double vector (x, y, z) that defaults to the origin. It can be built
 * from three values, with no arguments, or through the seen-mask constructor used in decoding,
 * which sets each absent component to 0.0.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;

@Serializable
public final class RoomVectorDto {
   public static final SerializerProvider6 Companion = new SerializerProvider6();
   public final double x;
   public final double y;
   public final double z;

   public RoomVectorDto(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public RoomVectorDto() {
      this(0.0, 0.0, 0.0);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RoomVectorDto(x=").append(this.x).append(", y=").append(this.y).append(", z=").append(this.z).append(')');
      return builder.toString();
   }

   public int hashCode() {
      int result = Double.hashCode(this.x);
      result = result * 31 + Double.hashCode(this.y);
      result = result * 31 + Double.hashCode(this.z);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomVectorDto)) {
         return false;
      } else {
         RoomVectorDto that = (RoomVectorDto)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // how Double.hashCode hashes these values.
         if (Double.compare(this.x, that.x) != 0) {
            return false;
         } else if (Double.compare(this.y, that.y) != 0) {
            return false;
         } else {
            return Double.compare(this.z, that.z) == 0;
         }
      }
   }

   // Each bit of seen0 marks an element that was present in the decoded input.
   public RoomVectorDto(int seen0, double x, double y, double z) {
      // With a mask of 3, only x and y come from the input and z stays 0.0.
      if ((seen0 & 1) == 0) {
         this.x = 0.0;
      } else {
         this.x = x;
      }

      if ((seen0 & 2) == 0) {
         this.y = 0.0;
      } else {
         this.y = y;
      }

      if ((seen0 & 4) == 0) {
         this.z = 0.0;
      } else {
         this.z = z;
      }

   }
}
