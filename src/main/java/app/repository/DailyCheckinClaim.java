/*
 * Value returned after a check-in claim, compared and hashed by all three fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

/** 已领取的签到结果：新快照 + 领取的日序/钻石。 */
public final class DailyCheckinClaim {

    public final DailyCheckinSnapshot snapshot;

    /**
     * Day number that was claimed, stored as given with no range check.
     */
    public final int claimedDay;

    public final int rewardDiamonds;

    /**
     * Arguments are stored as given; snapshot is not null-checked here, but hashCode dereferences
     * it.
     */
    public DailyCheckinClaim(DailyCheckinSnapshot snapshot, int claimedDay, int rewardDiamonds) {
        this.snapshot = snapshot;
        this.claimedDay = claimedDay;
        this.rewardDiamonds = rewardDiamonds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyCheckinClaim)) {
            return false;
        }
        DailyCheckinClaim dailyCheckinClaim = (DailyCheckinClaim) obj;
        if (!Intrinsics.areEqual(this.snapshot, dailyCheckinClaim.snapshot)) {
            return false;
        }
        if (this.claimedDay != dailyCheckinClaim.claimedDay) {
            return false;
        }
        return this.rewardDiamonds == dailyCheckinClaim.rewardDiamonds;
    }

    @Override
    public final int hashCode() {
        // Folds snapshot, claimedDay and rewardDiamonds in that order with multiplier 31, the same
        // fields equals compares, so equal claims hash equal.
        return Integer.hashCode(this.rewardDiamonds) + Strings.addIntHash(this.claimedDay, this.snapshot.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyCheckinClaim(snapshot=");
        sb.append(this.snapshot);
        sb.append(", claimedDay=");
        sb.append(this.claimedDay);
        sb.append(", rewardDiamonds=");
        // The helper appends the reward value and the closing text and returns the finished
        // string.
        return Strings.appendInt(sb, this.rewardDiamonds, ")");
    }
}
