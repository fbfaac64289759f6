/*
 * Holds the daily diamond reward state: the range a claim may pay, whether today's claim is done
 * and what it paid, whether a claim is open now, and two server timestamps kept as text. It is an
 * immutable value with field-by-field equals, hashCode and toString. isValid reports whether both
 * timestamps hold text.
 */
package app.repository;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class DailyDiamondReward {
    public final int maxDiamonds;

    public final int minDiamonds;
    public final boolean claimedToday;
    public final int claimedReward;
    public final boolean claimable;
    public final String serverNow;
    public final String nextClaimAt;

    /**
     * Placeholder with a 1 to 10 range, nothing claimed or claimable and empty timestamps, so
     * isValid on it returns false.
     */
    public DailyDiamondReward() {
        this(1, 10, false, 0, false, "", "");
    }

    /**
     * The parameter order is min before max, the reverse of the field declarations. Only the two
     * strings are checked for null.
     */
    public DailyDiamondReward(int minDiamonds, int maxDiamonds, boolean claimedToday, int claimedReward, boolean claimable, String serverNow, String nextClaimAt) {
        Intrinsics.checkNotNullParameter(serverNow, "serverNow");
        Intrinsics.checkNotNullParameter(nextClaimAt, "nextClaimAt");
        this.minDiamonds = minDiamonds;
        this.maxDiamonds = maxDiamonds;
        this.claimedToday = claimedToday;
        this.claimedReward = claimedReward;
        this.claimable = claimable;
        this.serverNow = serverNow;
        this.nextClaimAt = nextClaimAt;
    }

    public final boolean isValid() {
        // Both timestamps must contain some non-whitespace text. A value of "   " in either one
        // counts as blank and makes the reward invalid.
        return (kotlin.text.StringsKt.isBlank(this.serverNow) || kotlin.text.StringsKt.isBlank(this.nextClaimAt)) ? false : true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyDiamondReward)) {
            return false;
        }
        DailyDiamondReward dailyDiamondReward = (DailyDiamondReward) obj;
        if (this.minDiamonds != dailyDiamondReward.minDiamonds) {
            return false;
        }
        if (this.maxDiamonds != dailyDiamondReward.maxDiamonds) {
            return false;
        }
        if (this.claimedToday != dailyDiamondReward.claimedToday) {
            return false;
        }
        if (this.claimedReward != dailyDiamondReward.claimedReward) {
            return false;
        }
        if (this.claimable != dailyDiamondReward.claimable) {
            return false;
        }
        return Intrinsics.areEqual(this.serverNow, dailyDiamondReward.serverNow) && Intrinsics.areEqual(this.nextClaimAt, dailyDiamondReward.nextClaimAt);
    }

    public int hashCode() {
        // Mixes the fields in constructor order, starting from minDiamonds, which are the same
        // fields equals compares. A field added to one of the two methods must be added to the
        // other.
        return this.nextClaimAt.hashCode() + Strings.mixString(Strings.mixBoolean(Strings.mixInt(this.claimedReward, Strings.mixBoolean(Strings.mixInt(this.maxDiamonds, Integer.hashCode(this.minDiamonds) * 31, 31), 31, this.claimedToday), 31), 31, this.claimable), 31, this.serverNow);
    }

    public String toString() {
        return Strings.finishDescription(Strings.startDescription(this.minDiamonds, this.maxDiamonds, "DailyDiamondReward(minDiamonds=", ", maxDiamonds=", ", claimedToday=").append(this.claimedToday).append(", claimedReward=").append(this.claimedReward).append(", claimable=").append(this.claimable).append(", serverNow=").append(this.serverNow).append(", nextClaimAt="), this.nextClaimAt, ")");
    }
}
