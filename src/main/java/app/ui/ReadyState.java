/*
 * Holds an immutable VIP status with an optional count of remaining days, compared and hashed by
 * value.
 */
package app.ui;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyState {
    public final boolean isVip;
    public final Integer remainingDays;
    /** remainingDays under the name the profile page reads. */
    public final Integer daysRemaining;

    public ReadyState(boolean isVip, Integer remainingDays) {
        this.isVip = isVip;
        this.remainingDays = remainingDays;
        // daysRemaining always holds the same reference as remainingDays, so equals, hashCode and
        // toString use remainingDays alone.
        this.daysRemaining = this.remainingDays;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        if (this.isVip != readyState.isVip) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.remainingDays, readyState.remainingDays);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isVip) * 31;
        Integer days = this.remainingDays;
        // A null day count contributes 0. For example, isVip true with null days hashes to 1231
        // times 31, which is 38161.
        return hashCode + (days == null ? 0 : days.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with Ready, not the class name.
        return "Ready(isVip=" + this.isVip + ", remainingDays=" + this.remainingDays + ")";
    }
}
