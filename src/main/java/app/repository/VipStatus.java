/*
 * Immutable VIP membership snapshot: flag, daily quota, battery capacity and monthly pack count,
 * hourly recovery, several time strings, first-subscription gift state and auto-renew settings.
 * Two mirror fields repeat vip and batteryCapacity under other names; they are set from the same
 * values and left out of equals, hashCode and toString, which depend only on the eleven
 * constructor arguments.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class VipStatus {
    public final VipAutoRenewStatus autoRenew;
    public final int batteryCapacity;
    /** batteryCapacity under the name the profile page reads. */
    public final int energyCapacity;
    public final int batteryPacksPerMonth;
    public final boolean vip;
    /** vip under the name the profile page reads. */
    public final boolean isVip;
    public final int dailyQuota;
    public final int hourlyRecovery;
    public final String nextRecoveryAt;
    public final boolean firstSubscriptionGiftClaimed;
    public final String firstSubscriptionGiftAssetId;
    public final String expiresAt;
    public final String nextQuotaResetAt;

    /**
     * Argument order differs from field order: dailyQuota comes before batteryCapacity and
     * autoRenew is last; the four ints share a type, so swapped arguments compile without
     * complaint.
     */
    public VipStatus(boolean vip, int dailyQuota, int batteryCapacity, int batteryPacksPerMonth, int hourlyRecovery, String nextRecoveryAt, boolean firstSubscriptionGiftClaimed, String firstSubscriptionGiftAssetId, String expiresAt, String nextQuotaResetAt, VipAutoRenewStatus autoRenew) {
        // nextRecoveryAt, firstSubscriptionGiftAssetId and nextQuotaResetAt must be non-null;
        // expiresAt and autoRenew may be null.
        Intrinsics.checkNotNullParameter(nextRecoveryAt, "nextRecoveryAt");
        Intrinsics.checkNotNullParameter(firstSubscriptionGiftAssetId, "firstSubscriptionGiftAssetId");
        Intrinsics.checkNotNullParameter(nextQuotaResetAt, "nextQuotaResetAt");
        this.vip = vip;
        // Copied after vip is assigned, and both are final, so isVip always equals vip.
        this.isVip = this.vip;
        this.dailyQuota = dailyQuota;
        this.batteryCapacity = batteryCapacity;
        // Likewise energyCapacity holds the same number as batteryCapacity for the object's
        // lifetime.
        this.energyCapacity = this.batteryCapacity;
        this.batteryPacksPerMonth = batteryPacksPerMonth;
        this.hourlyRecovery = hourlyRecovery;
        this.nextRecoveryAt = nextRecoveryAt;
        this.firstSubscriptionGiftClaimed = firstSubscriptionGiftClaimed;
        this.firstSubscriptionGiftAssetId = firstSubscriptionGiftAssetId;
        this.expiresAt = expiresAt;
        this.nextQuotaResetAt = nextQuotaResetAt;
        this.autoRenew = autoRenew;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipStatus)) {
            return false;
        }
        VipStatus vipStatus = (VipStatus) obj;
        // Compares every constructor value; the time strings are compared as text, not as parsed
        // times, so the same instant written in two formats is unequal.
        if (this.vip != vipStatus.vip || this.dailyQuota != vipStatus.dailyQuota || this.batteryCapacity != vipStatus.batteryCapacity || this.batteryPacksPerMonth != vipStatus.batteryPacksPerMonth || this.hourlyRecovery != vipStatus.hourlyRecovery || !Intrinsics.areEqual(this.nextRecoveryAt, vipStatus.nextRecoveryAt) || this.firstSubscriptionGiftClaimed != vipStatus.firstSubscriptionGiftClaimed || !Intrinsics.areEqual(this.firstSubscriptionGiftAssetId, vipStatus.firstSubscriptionGiftAssetId) || !Intrinsics.areEqual(this.expiresAt, vipStatus.expiresAt) || !Intrinsics.areEqual(this.nextQuotaResetAt, vipStatus.nextQuotaResetAt) || !Intrinsics.areEqual(this.autoRenew, vipStatus.autoRenew)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Built in the same field order as equals; nullable expiresAt and autoRenew contribute 0
        // when null.
        int hash = a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.combineHash(a2.Strings.hashInt(this.hourlyRecovery, a2.Strings.hashInt(this.batteryPacksPerMonth, a2.Strings.hashInt(this.batteryCapacity, a2.Strings.hashInt(this.dailyQuota, Boolean.hashCode(this.vip) * 31, 31), 31), 31), 31), 31, this.nextRecoveryAt), 31, this.firstSubscriptionGiftClaimed), 31, this.firstSubscriptionGiftAssetId);
        String str = this.expiresAt;
        return (this.autoRenew == null ? 0 : this.autoRenew.hashCode()) + a2.Strings.combineHash((hash + (str == null ? 0 : str.hashCode())) * 31, 31, this.nextQuotaResetAt);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("VipStatus(vip=");
        builder.append(this.vip);
        builder.append(", dailyQuota=");
        builder.append(this.dailyQuota);
        builder.append(", batteryCapacity=");
        a2.Strings.appendFields(builder, this.batteryCapacity, ", batteryPacksPerMonth=", this.batteryPacksPerMonth, ", hourlyRecovery=");
        builder.append(this.hourlyRecovery);
        builder.append(", nextRecoveryAt=");
        builder.append(this.nextRecoveryAt);
        builder.append(", firstSubscriptionGiftClaimed=");
        builder.append(this.firstSubscriptionGiftClaimed);
        builder.append(", firstSubscriptionGiftAssetId=");
        builder.append(this.firstSubscriptionGiftAssetId);
        builder.append(", expiresAt=");
        a2.Strings.appendFields(builder, this.expiresAt, ", nextQuotaResetAt=", this.nextQuotaResetAt, ", autoRenew=");
        builder.append(this.autoRenew);
        builder.append(")");
        return builder.toString();
    }
}
