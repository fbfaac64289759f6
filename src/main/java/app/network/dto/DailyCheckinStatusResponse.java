/*
 * Holds a daily check-in status decoded from the network: the list of days, whether today is
 * claimed, the current day, reward and diamond totals, cycle completion, and three date strings.
 * The seen-mask constructor requires the first seven elements to be present and fills the two
 * later date strings with an empty string when they are absent. equals, hashCode and toString
 * cover all nine fields in declaration order, so two responses compare equal only when every field
 * matches.
 */
package app.network.dto;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.ProviderFactory;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DailyCheckinStatusResponse {
   public static final SerializerProvider3 Companion = new SerializerProvider3();
   public final List days;
   public final boolean todayClaimed;
   public final int currentDay;
   public final int totalReward;
   public final int diamondBalance;
   public final boolean cycleCompleted;
   public final String todayDate;
   public final String cycleStartDate;
   public final String nextClaimAt;
   /**
    * One slot per element in declaration order, and only the days slot is filled. PUBLICATION mode
    * lets concurrent first reads each build the serializer while a single result is kept.
    */
   public static final Lazy[] lazySerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(10)), null, null, null, null, null, null, null, null};

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DailyCheckinStatusResponse(days=").append(this.days).append(", todayClaimed=").append(this.todayClaimed).append(", currentDay=").append(this.currentDay).append(", totalReward=").append(this.totalReward).append(", diamondBalance=").append(this.diamondBalance).append(", cycleCompleted=").append(this.cycleCompleted).append(", todayDate=").append(this.todayDate).append(", cycleStartDate=").append(this.cycleStartDate).append(", nextClaimAt=").append(this.nextClaimAt).append(')');
      return builder.toString();
   }

   /**
    * Combines the nine fields with the usual multiply-by-31 scheme, in the same order equals
    * checks them; int overflow simply wraps.
    */
   public int hashCode() {
      int result = this.days.hashCode();
      result = result * 31 + Boolean.hashCode(this.todayClaimed);
      result = result * 31 + this.currentDay;
      result = result * 31 + this.totalReward;
      result = result * 31 + this.diamondBalance;
      result = result * 31 + Boolean.hashCode(this.cycleCompleted);
      result = result * 31 + this.todayDate.hashCode();
      result = result * 31 + this.cycleStartDate.hashCode();
      result = result * 31 + this.nextClaimAt.hashCode();
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DailyCheckinStatusResponse)) {
         return false;
      } else {
         DailyCheckinStatusResponse that = (DailyCheckinStatusResponse)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
         // list and string fields compare by content.
         if (!Intrinsics.areEqual(this.days, that.days)) {
            return false;
         } else if (this.todayClaimed != that.todayClaimed) {
            return false;
         } else if (this.currentDay != that.currentDay) {
            return false;
         } else if (this.totalReward != that.totalReward) {
            return false;
         } else if (this.diamondBalance != that.diamondBalance) {
            return false;
         } else if (this.cycleCompleted != that.cycleCompleted) {
            return false;
         } else if (!Intrinsics.areEqual(this.todayDate, that.todayDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cycleStartDate, that.cycleStartDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nextClaimAt, that.nextClaimAt);
         }
      }
   }

   // Each bit of seen0 marks an element that was present in the decoded input.
   public DailyCheckinStatusResponse(int seen0, List days, boolean todayClaimed, int currentDay, int totalReward, int diamondBalance, boolean cycleCompleted, String todayDate, String cycleStartDate, String nextClaimAt) {
      // 127 covers bits 0 to 6, the seven elements from days through todayDate. For example, a
      // mask of 447 lacks bit 64 (todayDate), so 447 & 127 gives 63 and the missing-field
      // exception is thrown with the descriptor naming what is absent.
      if (127 != (seen0 & 127)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 127, DailyCheckinStatusResponseSerializer.INSTANCE.getDescriptor());
      }

      this.days = days;
      this.todayClaimed = todayClaimed;
      this.currentDay = currentDay;
      this.totalReward = totalReward;
      this.diamondBalance = diamondBalance;
      this.cycleCompleted = cycleCompleted;
      this.todayDate = todayDate;
      // Bits 128 and 256 are the optional cycleStartDate and nextClaimAt; a mask of exactly 127
      // passes the check above and leaves both as empty strings.
      if ((seen0 & 128) == 0) {
         this.cycleStartDate = "";
      } else {
         this.cycleStartDate = cycleStartDate;
      }

      if ((seen0 & 256) == 0) {
         this.nextClaimAt = "";
      } else {
         this.nextClaimAt = nextClaimAt;
      }

   }
}
