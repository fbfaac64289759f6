/*
 * Carries the server's reply to a daily diamond claim: the reward range, whether today's claim is
 * done or still possible, two timestamps kept as strings, the amount granted and the resulting
 * balance. The generated serializer builds a presence mask with one bit per field. This
 * constructor keeps each value whose bit is set and falls back to a fixed default otherwise, so
 * only rewardDiamonds and diamondBalance are mandatory. equals, hashCode and toString cover all
 * ten fields in the same order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DailyDiamondRewardClaimResponse {
    public static final DailyDiamondRewardClaimResponseCompanion Companion = new DailyDiamondRewardClaimResponseCompanion();
    public final boolean alreadyClaimed;
    public final boolean claimable;
    public final boolean claimedToday;
    public final int claimedReward;
    public final int diamondBalance;
    public final int maxDiamonds;
    public final int minDiamonds;
    public final String nextClaimAt;
    public final int rewardDiamonds;
    public final String serverNow;

    public DailyDiamondRewardClaimResponse(int seen, int minDiamonds, int maxDiamonds, boolean claimedToday, int claimedReward, boolean claimable, String serverNow, String nextClaimAt, int rewardDiamonds, int diamondBalance, boolean alreadyClaimed) {
        // 384 is 128 plus 256, the two bits that the assignments below use without a test. A mask
        // such as 127 lacks both and throws, while a mask of exactly 384 is accepted and every
        // other field takes its default.
        if (384 != (seen & 384)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 384, DailyDiamondRewardClaimResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // When bit 1 is absent the range starts at 1, and when bit 2 below is absent the upper
        // bound is 10.
        if ((seen & 1) == 0) {
            this.minDiamonds = 1;
        } else {
            this.minDiamonds = minDiamonds;
        }
        if ((seen & 2) == 0) {
            this.maxDiamonds = 10;
        } else {
            this.maxDiamonds = maxDiamonds;
        }
        if ((seen & 4) == 0) {
            // If the reply omits claimedToday, the object reports the claim as already made,
            // because the default here is true, not false.
            this.claimedToday = true;
        } else {
            this.claimedToday = claimedToday;
        }
        if ((seen & 8) == 0) {
            this.claimedReward = 0;
        } else {
            this.claimedReward = claimedReward;
        }
        if ((seen & 16) == 0) {
            this.claimable = false;
        } else {
            this.claimable = claimable;
        }
        if ((seen & 32) == 0) {
            // Missing timestamps become empty strings, not null.
            this.serverNow = "";
        } else {
            this.serverNow = serverNow;
        }
        if ((seen & 64) == 0) {
            this.nextClaimAt = "";
        } else {
            this.nextClaimAt = nextClaimAt;
        }
        // These two fields need no bit test, because the check at the top already proved that bits
        // 128 and 256 are set.
        this.rewardDiamonds = rewardDiamonds;
        this.diamondBalance = diamondBalance;
        // Bit 512 is the tenth field, and when it is absent alreadyClaimed is false.
        if ((seen & 512) == 0) {
            this.alreadyClaimed = false;
        } else {
            this.alreadyClaimed = alreadyClaimed;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyDiamondRewardClaimResponse)) {
            return false;
        }
        DailyDiamondRewardClaimResponse dailyDiamondRewardClaimResponse = (DailyDiamondRewardClaimResponse) other;
        if (this.minDiamonds != dailyDiamondRewardClaimResponse.minDiamonds) {
            return false;
        }
        if (this.maxDiamonds != dailyDiamondRewardClaimResponse.maxDiamonds) {
            return false;
        }
        if (this.claimedToday != dailyDiamondRewardClaimResponse.claimedToday) {
            return false;
        }
        if (this.claimedReward != dailyDiamondRewardClaimResponse.claimedReward) {
            return false;
        }
        if (this.claimable != dailyDiamondRewardClaimResponse.claimable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverNow, dailyDiamondRewardClaimResponse.serverNow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextClaimAt, dailyDiamondRewardClaimResponse.nextClaimAt)) {
            return false;
        }
        if (this.rewardDiamonds != dailyDiamondRewardClaimResponse.rewardDiamonds) {
            return false;
        }
        if (this.diamondBalance != dailyDiamondRewardClaimResponse.diamondBalance) {
            return false;
        }
        if (this.alreadyClaimed != dailyDiamondRewardClaimResponse.alreadyClaimed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds each field into a running value scaled by 31, starting from minDiamonds and ending
        // by adding alreadyClaimed's hash, in the same field order as equals. Moving one field in
        // this chain changes every resulting hash.
        return Boolean.hashCode(this.alreadyClaimed) + Strings.addIntHash(this.diamondBalance, Strings.addIntHash(this.rewardDiamonds, Strings.addStringHash(Strings.addStringHash(Strings.addBooleanHash(Strings.addIntHash(this.claimedReward, Strings.addBooleanHash(Strings.addIntHash(this.maxDiamonds, Integer.hashCode(this.minDiamonds) * 31, 31), 31, this.claimedToday), 31), 31, this.claimable), 31, this.serverNow), 31, this.nextClaimAt), 31), 31);
    }

    public final String toString() {
        // The Strings helpers write the class label and the first two ints, and the lines below
        // append each remaining label and value in field order.
        StringBuilder builder = Strings.startBuilderWithInts(this.minDiamonds, this.maxDiamonds, "DailyDiamondRewardClaimResponse(minDiamonds=", ", maxDiamonds=", ", claimedToday=");
        builder.append(this.claimedToday);
        builder.append(", claimedReward=");
        builder.append(this.claimedReward);
        builder.append(", claimable=");
        builder.append(this.claimable);
        builder.append(", serverNow=");
        builder.append(this.serverNow);
        builder.append(", nextClaimAt=");
        Strings.appendStringAndInt(builder, this.nextClaimAt, ", rewardDiamonds=", this.rewardDiamonds, ", diamondBalance=");
        builder.append(this.diamondBalance);
        builder.append(", alreadyClaimed=");
        builder.append(this.alreadyClaimed);
        builder.append(")");
        return builder.toString();
    }
}
