/*
 * Result of a daily reward claim: the refreshed reward state, the diamonds this claim paid, the
 * resulting balance and whether the claim had already been made. It is an immutable value with
 * field-by-field equals, hashCode and toString.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class DailyDiamondRewardClaim {
    public final boolean alreadyClaimed;
    public final int diamondBalance;
    public final DailyDiamondReward reward;
    public final int rewardDiamonds;

    /**
     * reward is stored without a null check. equals copes with a null reward through
     * Intrinsics.areEqual, but hashCode calls reward.hashCode() directly, so it needs a non-null
     * reward.
     */
    public DailyDiamondRewardClaim(DailyDiamondReward reward, int rewardDiamonds, int diamondBalance, boolean alreadyClaimed) {
        this.reward = reward;
        this.rewardDiamonds = rewardDiamonds;
        this.diamondBalance = diamondBalance;
        this.alreadyClaimed = alreadyClaimed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyDiamondRewardClaim)) {
            return false;
        }
        DailyDiamondRewardClaim dailyDiamondRewardClaim = (DailyDiamondRewardClaim) obj;
        return Intrinsics.areEqual(this.reward, dailyDiamondRewardClaim.reward) && this.rewardDiamonds == dailyDiamondRewardClaim.rewardDiamonds && this.diamondBalance == dailyDiamondRewardClaim.diamondBalance && this.alreadyClaimed == dailyDiamondRewardClaim.alreadyClaimed;
    }

    public int hashCode() {
        return Boolean.hashCode(this.alreadyClaimed) + Strings.mixInt(this.diamondBalance, Strings.mixInt(this.rewardDiamonds, this.reward.hashCode() * 31, 31), 31);
    }

    public String toString() {
        return "DailyDiamondRewardClaim(reward=" + this.reward + ", rewardDiamonds=" + this.rewardDiamonds + ", diamondBalance=" + this.diamondBalance + ", alreadyClaimed=" + this.alreadyClaimed + ")";
    }
}
