/*
 * Immutable value describing one check-in cycle: the list of days, today's claim flag, the current
 * position, reward and balance counts, and three date strings. Equality, hashing and the text form
 * all cover the nine fields in declaration order.
 */
package app.repository;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckinSnapshot {
    /**
     * Must be non-null in practice: the constructor does not check it, yet equals and hashCode
     * call methods on it directly.
     */
    public final ArrayList days;

    public final boolean todayClaimed;

    public final int currentDay;

    public final int totalReward;

    public final int diamondBalance;

    public final boolean cycleCompleted;

    public final String todayDate;

    public final String cycleStartDate;

    public final String nextClaimAt;

    public DailyCheckinSnapshot(ArrayList days, boolean todayClaimed, int currentDay, int totalReward, int diamondBalance, boolean cycleCompleted, String todayDate, String cycleStartDate, String nextClaimAt) {
        // Only the three date strings are null-checked. The list reference is stored as given, so
        // later changes the caller makes to that list show up in equals, hashCode and toString.
        Intrinsics.checkNotNullParameter(todayDate, "todayDate");
        Intrinsics.checkNotNullParameter(cycleStartDate, "cycleStartDate");
        Intrinsics.checkNotNullParameter(nextClaimAt, "nextClaimAt");
        this.days = days;
        this.todayClaimed = todayClaimed;
        this.currentDay = currentDay;
        this.totalReward = totalReward;
        this.diamondBalance = diamondBalance;
        this.cycleCompleted = cycleCompleted;
        this.todayDate = todayDate;
        this.cycleStartDate = cycleStartDate;
        this.nextClaimAt = nextClaimAt;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyCheckinSnapshot)) {
            return false;
        }
        DailyCheckinSnapshot snapshot = (DailyCheckinSnapshot) other;
        // ArrayList.equals compares elements pairwise and in order, so snapshots holding the same
        // days in a different order are unequal. Both the int fields and the boolean fields are
        // compared by value.
        return this.days.equals(snapshot.days)
                && this.todayClaimed == snapshot.todayClaimed
                && this.currentDay == snapshot.currentDay
                && this.totalReward == snapshot.totalReward
                && this.diamondBalance == snapshot.diamondBalance
                && this.cycleCompleted == snapshot.cycleCompleted
                && Intrinsics.areEqual(this.todayDate, snapshot.todayDate)
                && Intrinsics.areEqual(this.cycleStartDate, snapshot.cycleStartDate)
                && Intrinsics.areEqual(this.nextClaimAt, snapshot.nextClaimAt);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is mixed in with multiplier 31 in declaration order, the same set of fields
        // equals checks, so equal snapshots hash equally.
        int result = this.days.hashCode();
        result = result * 31 + Boolean.hashCode(this.todayClaimed);
        result = result * 31 + Integer.hashCode(this.currentDay);
        result = result * 31 + Integer.hashCode(this.totalReward);
        result = result * 31 + Integer.hashCode(this.diamondBalance);
        result = result * 31 + Boolean.hashCode(this.cycleCompleted);
        result = result * 31 + this.todayDate.hashCode();
        result = result * 31 + this.cycleStartDate.hashCode();
        return result * 31 + this.nextClaimAt.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text of the form DailyCheckinSnapshot(days=[...], todayClaimed=false,
        // currentDay=3, ...), listing every field in declaration order.
        StringBuilder builder = new StringBuilder("DailyCheckinSnapshot(days=");
        builder.append(this.days);
        builder.append(", todayClaimed=");
        builder.append(this.todayClaimed);
        builder.append(", currentDay=");
        builder.append(this.currentDay);
        builder.append(", totalReward=");
        builder.append(this.totalReward);
        builder.append(", diamondBalance=");
        builder.append(this.diamondBalance);
        builder.append(", cycleCompleted=");
        builder.append(this.cycleCompleted);
        builder.append(", todayDate=");
        builder.append(this.todayDate);
        builder.append(", cycleStartDate=");
        builder.append(this.cycleStartDate);
        builder.append(", nextClaimAt=");
        builder.append(this.nextClaimAt);
        builder.append(")");
        return builder.toString();
    }
}
