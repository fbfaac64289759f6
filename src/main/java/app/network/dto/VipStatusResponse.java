/*
 * Holds a VIP status snapshot built by deserialization, covering quota and battery figures,
 * recovery and reset times, gift state, expiry and a nested auto-renew record. Its single
 * constructor takes a presence mask and insists on the first three elements. For each of the other
 * eight that was absent, it substitutes a fixed default. equals, hashCode and toString cover all
 * eleven fields starting with vip, and the nested autoRenew takes part through its own equals and
 * hashCode.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VipStatusResponse {
    public static final VipStatusResponseSerializerProvider Companion = new VipStatusResponseSerializerProvider();
    /**
     * Field declaration order differs from the constructor's; the mask checks below follow the
     * constructor's parameter order, not this one.
     */
    public final int batteryCapacity;
    public final int batteryPacksPerMonth;
    public final int dailyQuota;
    public final boolean firstSubscriptionGiftClaimed;
    public final String firstSubscriptionGiftAssetId;
    public final int hourlyRecovery;
    public final String nextRecoveryAt;
    public final boolean vip;
    public final String expiresAt;
    public final String nextQuotaResetAt;
    public final VipAutoRenewResponse autoRenew;

    public VipStatusResponse(int seen, boolean vip, int dailyQuota, int batteryCapacity, int batteryPacksPerMonth, int hourlyRecovery, String nextRecoveryAt, boolean firstSubscriptionGiftClaimed, String firstSubscriptionGiftAssetId, String expiresAt, String nextQuotaResetAt, VipAutoRenewResponse autoRenew) {
        // Mask value 7 covers vip, dailyQuota and batteryCapacity. A mask of 5 gives 5 & 7 = 5,
        // not 7, and throws, while a mask of exactly 7 keeps all eight defaults.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, VipStatusResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.vip = vip;
        this.dailyQuota = dailyQuota;
        this.batteryCapacity = batteryCapacity;
        if ((seen & 8) == 0) {
            this.batteryPacksPerMonth = 0;
        } else {
            this.batteryPacksPerMonth = batteryPacksPerMonth;
        }
        if ((seen & 16) == 0) {
            // hourlyRecovery defaults to 1, not 0, when it is absent.
            this.hourlyRecovery = 1;
        } else {
            this.hourlyRecovery = hourlyRecovery;
        }
        if ((seen & 32) == 0) {
            this.nextRecoveryAt = "";
        } else {
            this.nextRecoveryAt = nextRecoveryAt;
        }
        if ((seen & 64) == 0) {
            this.firstSubscriptionGiftClaimed = false;
        } else {
            this.firstSubscriptionGiftClaimed = firstSubscriptionGiftClaimed;
        }
        if ((seen & 128) == 0) {
            // A missing gift asset id becomes a fixed asset id literal instead of null or an empty
            // string.
            this.firstSubscriptionGiftAssetId = "dress_pajamas";
        } else {
            this.firstSubscriptionGiftAssetId = firstSubscriptionGiftAssetId;
        }
        if ((seen & 256) == 0) {
            // Of the defaults for absent elements, only those for expiresAt and autoRenew are
            // null.
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seen & 512) == 0) {
            this.nextQuotaResetAt = "";
        } else {
            this.nextQuotaResetAt = nextQuotaResetAt;
        }
        if ((seen & 1024) == 0) {
            this.autoRenew = null;
        } else {
            this.autoRenew = autoRenew;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipStatusResponse)) {
            return false;
        }
        VipStatusResponse that = (VipStatusResponse) other;
        if (this.vip != that.vip) {
            return false;
        }
        if (this.dailyQuota != that.dailyQuota) {
            return false;
        }
        if (this.batteryCapacity != that.batteryCapacity) {
            return false;
        }
        if (this.batteryPacksPerMonth != that.batteryPacksPerMonth) {
            return false;
        }
        if (this.hourlyRecovery != that.hourlyRecovery) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextRecoveryAt, that.nextRecoveryAt)) {
            return false;
        }
        if (this.firstSubscriptionGiftClaimed != that.firstSubscriptionGiftClaimed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSubscriptionGiftAssetId, that.firstSubscriptionGiftAssetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, that.expiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextQuotaResetAt, that.nextQuotaResetAt)) {
            return false;
        }
        // areEqual defers to VipAutoRenewResponse.equals when autoRenew is set, and treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.autoRenew, that.autoRenew)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int vip = Boolean.hashCode(this.vip) * 31;
        int dailyQuota = a2.Strings.hashInt(this.dailyQuota, vip, 31);
        int batteryCapacity = a2.Strings.hashInt(this.batteryCapacity, dailyQuota, 31);
        int batteryPacks = a2.Strings.hashInt(this.batteryPacksPerMonth, batteryCapacity, 31);
        int giftAssetId = a2.Strings.hashString(a2.Strings.hashBoolean(a2.Strings.hashString(a2.Strings.hashInt(this.hourlyRecovery, batteryPacks, 31), 31, this.nextRecoveryAt), 31, this.firstSubscriptionGiftClaimed), 31, this.firstSubscriptionGiftAssetId);
        // The nullable expiresAt and autoRenew add 0 to the hash when they are null, which matches
        // equals treating two nulls as equal.
        String str = this.expiresAt;
        int nextQuotaReset = a2.Strings.hashString((giftAssetId + (str == null ? 0 : str.hashCode())) * 31, 31, this.nextQuotaResetAt);
        VipAutoRenewResponse vipAutoRenewResponse = this.autoRenew;
        return nextQuotaReset + (vipAutoRenewResponse != null ? vipAutoRenewResponse.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form lists vip first and ends with the nested autoRenew's own text, or null
        // when it is unset.
        StringBuilder builder = new StringBuilder();
        builder.append("VipStatusResponse(vip=");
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
