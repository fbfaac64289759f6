/*
 * Value describing one day of a check-in calendar: its day number, diamond reward and the two
 * flags claimed and claimable, each stored as given with no rule tying them together.
 */
package app.repository;

import a2.Strings;
import a2.Strings;

/** 签到第 [day] 天；领取 [rewardDiamonds] 钻石。 */
public final class DailyCheckinDay {

    public final int day;

    public final int rewardDiamonds;

    public final boolean claimed;

    /**
     * Independent of claimed: the constructor takes each flag as passed.
     */
    public final boolean claimable;

    public DailyCheckinDay(int day, int rewardDiamonds, boolean claimed, boolean claimable) {
        this.day = day;
        this.rewardDiamonds = rewardDiamonds;
        this.claimed = claimed;
        this.claimable = claimable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyCheckinDay)) {
            return false;
        }
        DailyCheckinDay dailyCheckinDay = (DailyCheckinDay) obj;
        if (this.day != dailyCheckinDay.day) {
            return false;
        }
        if (this.rewardDiamonds != dailyCheckinDay.rewardDiamonds) {
            return false;
        }
        if (this.claimed != dailyCheckinDay.claimed) {
            return false;
        }
        // All four fields must match; two days with the same number but different flags are
        // unequal.
        return this.claimable == dailyCheckinDay.claimable;
    }

    @Override
    public final int hashCode() {
        // Hashes day, rewardDiamonds, claimed and claimable in that order with multiplier 31,
        // matching the fields equals compares.
        return Boolean.hashCode(this.claimable) + Strings.addBooleanHash(Strings.addIntHash(this.rewardDiamonds, Integer.hashCode(this.day) * 31, 31), 31, this.claimed);
    }

    @Override
    public final String toString() {
        // The helper starts the text with the day and reward already written, so only the two
        // flags and the closing parenthesis are appended here.
        StringBuilder sb = Strings.startBuilderWithInts(this.day, this.rewardDiamonds, "DailyCheckinDay(day=", ", rewardDiamonds=", ", claimed=");
        sb.append(this.claimed);
        sb.append(", claimable=");
        sb.append(this.claimable);
        sb.append(")");
        return sb.toString();
    }
}
