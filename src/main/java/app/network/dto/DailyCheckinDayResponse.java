/*
 * Describes one day of a daily check-in: its day number, diamond reward and two flags, claimed and
 * claimable. All four fields are required when decoding, and equality and hashing compare every
 * field.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DailyCheckinDayResponse {
   public final int day;
   public final int rewardDiamonds;
   public final boolean claimed;
   public final boolean claimable;
   public static final DailyCheckinDayResponseSerializerProvider Companion = new DailyCheckinDayResponseSerializerProvider();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyCheckinDayResponse)) {
         return false;
      } else {
         DailyCheckinDayResponse that = (DailyCheckinDayResponse)other;
         if (this.day != that.day) {
            return false;
         } else if (this.rewardDiamonds != that.rewardDiamonds) {
            return false;
         } else if (this.claimed != that.claimed) {
            return false;
         } else {
            return this.claimable == that.claimable;
         }
      }
   }

   @Override
   public final int hashCode() {
      int dayHash = Integer.hashCode(this.day);
      int rewardHash = Integer.hashCode(this.rewardDiamonds);
      int claimedHash = Boolean.hashCode(this.claimed);
      int claimableHash = Boolean.hashCode(this.claimable);
      // Fields are folded with multiplier 31 in declaration order; Integer.hashCode returns the
      // value itself and Boolean.hashCode gives 1231 or 1237.
      return ((dayHash * 31 + rewardHash) * 31 + claimedHash) * 31 + claimableHash;
   }

   @Override
   public final String toString() {
      return "DailyCheckinDayResponse(day=" + this.day + ", rewardDiamonds=" + this.rewardDiamonds + ", claimed=" + this.claimed + ", claimable=" + this.claimable + ")";
   }

   // seen has one bit per element that was present in the input
   public DailyCheckinDayResponse(int seen, int day, int rewardDiamonds, boolean claimed, boolean claimable) {
      // Mask 15 is bits 0 to 3, one per field, so all four must be present; e.g. seen = 7
      // (claimable missing) gives 7 & 15 = 7 and throws.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, DailyCheckinDayResponseSerializer.INSTANCE.getDescriptor());
      }

      this.day = day;
      this.rewardDiamonds = rewardDiamonds;
      this.claimed = claimed;
      this.claimable = claimable;
   }
}
