/*
 * Holds the result of a daily check-in claim: the list of days, today's claim flag, cycle
 * progress, reward total, balance, date strings, and the day and diamonds just awarded. The
 * constructor takes a presence mask in which each bit, in parameter order, records whether an
 * element was read. It throws, reporting against the paired serializer's descriptor, when a
 * required bit is missing, and it fills the two optional date strings with empty strings. equals,
 * hashCode and toString cover all eleven fields in declaration order.
 */
package app.network.dto;

import app.dialog.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;
import kotlin.LazyKt;

@Serializable
public final class DailyCheckinClaimResponse {
    public static final DtoSerializerAccessorB Companion = new DtoSerializerAccessorB();
    /**
     * Has one slot per field in declaration order, and only slot 0, for days, holds a serializer.
     * That serializer is built lazily by ProviderFactory(9) in PUBLICATION mode, which may run the
     * initializer more than once under contention but publishes a single result. The other ten
     * slots stay null.
     */
    public static final Lazy[] typeSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(9)), null, null, null, null, null, null, null, null, null, null};
    public final List days;
    public final boolean todayClaimed;
    public final int currentDay;
    public final int totalReward;
    public final int diamondBalance;
    public final boolean cycleCompleted;
    public final String todayDate;
    public final String cycleStartDate;
    public final String nextClaimAt;
    public final int claimedDay;
    public final int rewardDiamonds;

    /**
     * Bit n of seen stands for the nth value parameter after seen: days is 1, todayClaimed 2,
     * currentDay 4, and so on up to rewardDiamonds at 1024.
     */
    public DailyCheckinClaimResponse(int seen, List days, boolean todayClaimed, int currentDay, int totalReward, int diamondBalance, boolean cycleCompleted, String todayDate, String cycleStartDate, String nextClaimAt, int claimedDay, int rewardDiamonds) {
        // All elements except cycleStartDate and nextClaimAt are required
        if (1663 != (seen & 1663)) {
            // Worked example: 1663 is bits 1 through 64 plus 512 and 1024. A mask of 1659, which
            // lacks currentDay's 4, fails the test and reports the missing elements against the
            // serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 1663, DailyCheckinClaimResponseSerializer.INSTANCE.getDescriptor());
            // Stops construction if the call above ever returns, so no final field is left
            // unassigned.
            throw null;
        }
        this.days = days;
        this.todayClaimed = todayClaimed;
        this.currentDay = currentDay;
        this.totalReward = totalReward;
        this.diamondBalance = diamondBalance;
        this.cycleCompleted = cycleCompleted;
        this.todayDate = todayDate;
        // A mask of exactly 1663 leaves both optional dates as empty strings; a mask of 1663 + 128
        // = 1791 keeps the supplied cycleStartDate.
        if ((seen & 128) == 0) {
            this.cycleStartDate = "";
        } else {
            this.cycleStartDate = cycleStartDate;
        }
        if ((seen & 256) == 0) {
            this.nextClaimAt = "";
        } else {
            this.nextClaimAt = nextClaimAt;
        }
        this.claimedDay = claimedDay;
        this.rewardDiamonds = rewardDiamonds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyCheckinClaimResponse)) {
            return false;
        }
        DailyCheckinClaimResponse that = (DailyCheckinClaimResponse) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the two
        // days lists are compared by their own equals.
        if (!Intrinsics.areEqual(this.days, that.days)) {
            return false;
        }
        if (this.todayClaimed != that.todayClaimed) {
            return false;
        }
        if (this.currentDay != that.currentDay) {
            return false;
        }
        if (this.totalReward != that.totalReward) {
            return false;
        }
        if (this.diamondBalance != that.diamondBalance) {
            return false;
        }
        if (this.cycleCompleted != that.cycleCompleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayDate, that.todayDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycleStartDate, that.cycleStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextClaimAt, that.nextClaimAt)) {
            return false;
        }
        if (this.claimedDay != that.claimedDay) {
            return false;
        }
        if (this.rewardDiamonds != that.rewardDiamonds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based polynomial over all eleven fields in declaration order. days and the
        // three date strings are dereferenced directly, so they must be non-null when hashing.
        int hash = this.days.hashCode();
        int res = hash * 31;
        int hash2 = Boolean.hashCode(this.todayClaimed);
        int temp = res + hash2;
        int res2 = temp * 31;
        int hash3 = Integer.hashCode(this.currentDay);
        int temp2 = res2 + hash3;
        int res3 = temp2 * 31;
        int hash4 = Integer.hashCode(this.totalReward);
        int temp3 = res3 + hash4;
        int res4 = temp3 * 31;
        int hash5 = Integer.hashCode(this.diamondBalance);
        int temp4 = res4 + hash5;
        int res5 = temp4 * 31;
        int hash6 = Boolean.hashCode(this.cycleCompleted);
        int temp5 = res5 + hash6;
        int res6 = temp5 * 31;
        int hash7 = res6 + this.todayDate.hashCode();
        int res7 = hash7 * 31;
        int hash8 = res7 + this.cycleStartDate.hashCode();
        int res8 = hash8 * 31;
        int hash9 = res8 + this.nextClaimAt.hashCode();
        int res9 = hash9 * 31;
        int hash10 = Integer.hashCode(this.claimedDay);
        int temp6 = res9 + hash10;
        int res10 = temp6 * 31;
        return res10 + Integer.hashCode(this.rewardDiamonds);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, each as name=value, closed by a parenthesis.
        StringBuilder sb = new StringBuilder("DailyCheckinClaimResponse(days=");
        sb.append(this.days);
        sb.append(", todayClaimed=");
        sb.append(this.todayClaimed);
        sb.append(", currentDay=");
        sb.append(this.currentDay);
        sb.append(", totalReward=");
        sb.append(this.totalReward);
        sb.append(", diamondBalance=");
        sb.append(this.diamondBalance);
        sb.append(", cycleCompleted=");
        sb.append(this.cycleCompleted);
        sb.append(", todayDate=");
        sb.append(this.todayDate);
        sb.append(", cycleStartDate=");
        sb.append(this.cycleStartDate);
        sb.append(", nextClaimAt=");
        sb.append(this.nextClaimAt);
        sb.append(", claimedDay=");
        sb.append(this.claimedDay);
        sb.append(", rewardDiamonds=");
        sb.append(this.rewardDiamonds);
        sb.append(')');
        return sb.toString();
    }
}
