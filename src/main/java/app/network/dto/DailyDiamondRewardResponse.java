/*
 * Holds the state of the daily diamond reward: the reward range, whether today's reward was
 * claimed and for how much, whether it can be claimed now, and two time strings. The no-argument
 * constructor and the bit-mask constructor used by deserialization share the same defaults, so an
 * empty decoded object equals a freshly built one. equals and hashCode cover all seven fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class DailyDiamondRewardResponse {
   public static final TertiaryPayloadCompanion Companion = new TertiaryPayloadCompanion();
   public final int minDiamonds;
   public final int maxDiamonds;
   public final boolean claimedToday;
   public final int claimedReward;
   public final boolean claimable;
   public final String serverNow;
   public final String nextClaimAt;

   /**
    * These defaults (range 1 to 10, nothing claimed, empty strings) must stay in step with the
    * fallbacks in the masked constructor below.
    */
   public DailyDiamondRewardResponse() {
      this.minDiamonds = 1;
      this.maxDiamonds = 10;
      this.claimedToday = false;
      this.claimedReward = 0;
      this.claimable = false;
      this.serverNow = "";
      this.nextClaimAt = "";
   }

   // Each bit of seen0 marks a field present in the decoded input; absent fields take their defaults.
   public DailyDiamondRewardResponse(
      int seen0, int minDiamonds, int maxDiamonds, boolean claimedToday, int claimedReward, boolean claimable, String serverNow, String nextClaimAt
   ) {
      // Bits 1, 2, 4, 8, 16, 32 and 64 stand for the fields in declaration order. For example,
      // seen0 = 3 keeps minDiamonds and maxDiamonds from the input, while claimedToday and
      // claimable become false, claimedReward becomes 0, and both time strings become "".
      this.minDiamonds = (seen0 & 1) == 0 ? 1 : minDiamonds;
      if ((seen0 & 2) == 0) {
         this.maxDiamonds = 10;
      } else {
         this.maxDiamonds = maxDiamonds;
      }

      if ((seen0 & 4) == 0) {
         this.claimedToday = false;
      } else {
         this.claimedToday = claimedToday;
      }

      if ((seen0 & 8) == 0) {
         this.claimedReward = 0;
      } else {
         this.claimedReward = claimedReward;
      }

      if ((seen0 & 16) == 0) {
         this.claimable = false;
      } else {
         this.claimable = claimable;
      }

      if ((seen0 & 32) == 0) {
         this.serverNow = "";
      } else {
         this.serverNow = serverNow;
      }

      // Bit 64 is the last field's bit, so any seen0 up to 127 is fully handled and higher bits
      // are ignored.
      if ((seen0 & 64) == 0) {
         this.nextClaimAt = "";
      } else {
         this.nextClaimAt = nextClaimAt;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyDiamondRewardResponse)) {
         return false;
      } else {
         DailyDiamondRewardResponse response = (DailyDiamondRewardResponse)other;
         // Compares the primitive fields first and the two strings last through the null-tolerant
         // Intrinsics.areEqual.
         if (this.minDiamonds != response.minDiamonds) {
            return false;
         } else if (this.maxDiamonds != response.maxDiamonds) {
            return false;
         } else if (this.claimedToday != response.claimedToday) {
            return false;
         } else if (this.claimedReward != response.claimedReward) {
            return false;
         } else if (this.claimable != response.claimable) {
            return false;
         } else if (!Intrinsics.areEqual(this.serverNow, response.serverNow)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nextClaimAt, response.nextClaimAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // serverNow and nextClaimAt are dereferenced without a null check. Their defaults are "", so
      // an instance built from defaults alone can still be hashed.
      return (((((Integer.hashCode(this.minDiamonds) * 31 + Integer.hashCode(this.maxDiamonds)) * 31 + Boolean.hashCode(this.claimedToday)) * 31
                  + Integer.hashCode(this.claimedReward)) * 31
               + Boolean.hashCode(this.claimable)) * 31
            + this.serverNow.hashCode()) * 31
         + this.nextClaimAt.hashCode();
   }

   @Override
   public final String toString() {
      return "DailyDiamondRewardResponse(minDiamonds=" + this.minDiamonds + ", maxDiamonds=" + this.maxDiamonds + ", claimedToday="
         + this.claimedToday + ", claimedReward=" + this.claimedReward + ", claimable=" + this.claimable + ", serverNow=" + this.serverNow
         + ", nextClaimAt=" + this.nextClaimAt + ")";
   }
}
