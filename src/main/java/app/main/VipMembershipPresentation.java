/*
 * Value returned by DiaryVipMapper.toVipMembership: the chosen plan id, which may be null, the
 * expiration date and the remaining days. Equality and hashing cover all three fields in that
 * order.
 */
package app.main;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class VipMembershipPresentation {
    public final String planId;
    public final LocalDate expiresOn;
    public final int remainingDays;

    public VipMembershipPresentation(String planId, LocalDate expiresOn, int remainingDays) {
        this.planId = planId;
        this.expiresOn = expiresOn;
        this.remainingDays = remainingDays;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VipMembershipPresentation)) {
            return false;
        }

        final VipMembershipPresentation o = (VipMembershipPresentation) other;
        if (!Intrinsics.areEqual(this.planId, o.planId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.expiresOn, o.expiresOn)) {
            return false;
        }

        return this.remainingDays == o.remainingDays;
    }

    @Override
    public final int hashCode() {
        int i;
        final String planId = this.planId;
        // A null planId hashes as 0, while expiresOn is dereferenced and must be non-null; the
        // result is (plan*31 + date)*31 + days.
        if (planId == null) {
            i = 0;
        } else {
            i = planId.hashCode();
        }

        return (i * 31 + this.expiresOn.hashCode()) * 31 + Integer.hashCode(this.remainingDays);
    }

    @Override
    public final String toString() {
        return "VipMembershipPresentation(planId=" + this.planId + ", expiresOn=" + this.expiresOn +
                ", remainingDays=" + this.remainingDays + ")";
    }
}
