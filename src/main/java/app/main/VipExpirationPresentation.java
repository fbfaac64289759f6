/*
 * Value pairing an expiration date with a count of remaining days, as read by DiaryVipMapper.
 * equals, hashCode and toString use only expiresOn and remainingDays; daysRemaining is always a
 * copy of remainingDays, so it never changes their results.
 */
package app.main;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class VipExpirationPresentation {
    public final LocalDate expiresOn;
    public final int remainingDays;
    /** remainingDays under the name the profile page reads. */
    public final int daysRemaining;

    public VipExpirationPresentation(LocalDate expiresOn, int remainingDays) {
        this.expiresOn = expiresOn;
        this.remainingDays = remainingDays;
        this.daysRemaining = this.remainingDays;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VipExpirationPresentation)) {
            return false;
        }

        final VipExpirationPresentation o = (VipExpirationPresentation) other;
        if (!Intrinsics.areEqual(this.expiresOn, o.expiresOn)) {
            return false;
        }

        if (this.remainingDays != o.remainingDays) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // expiresOn must be non-null here. The hash is expiresOn*31 + remainingDays; for example,
        // remainingDays 5 adds 5 to 31 times the date's hash.
        int i = this.expiresOn.hashCode() * 31;
        return Integer.hashCode(this.remainingDays) + i;
    }

    public final String toString() {
        return "VipExpirationPresentation(expiresOn=" + this.expiresOn + ", remainingDays=" + this.remainingDays + ")";
    }
}
