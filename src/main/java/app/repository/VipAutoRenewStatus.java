/*
 * Records the auto-renew state: an enabled flag, a status, a plan id, an optional next renewal
 * time and a channel. All fields are fixed at construction, and equals, hashCode and toString
 * cover the same five values.
 */
package app.repository;

import a2.Strings;

/**
 * 自动续费开关状态。
 */
public final class VipAutoRenewStatus {
    public final boolean enabled;
    public final String status;
    public final String planId;
    /**
     * The only nullable field; the constructor does not check it.
     */
    public final String nextRenewAt;
    public final String channel;

    /**
     * status, planId and channel must be non-null, and a null for any of them throws; str3 may be
     * null.
     */
    public VipAutoRenewStatus(boolean z, String str, String str2, String str3, String str4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "planId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "channel");
        this.enabled = z;
        this.status = str;
        this.planId = str2;
        this.nextRenewAt = str3;
        this.channel = str4;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipAutoRenewStatus)) {
            return false;
        }
        VipAutoRenewStatus vipAutoRenewStatus = (VipAutoRenewStatus) other;
        return this.enabled == vipAutoRenewStatus.enabled &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, vipAutoRenewStatus.status) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.planId, vipAutoRenewStatus.planId) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.nextRenewAt, vipAutoRenewStatus.nextRenewAt) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.channel, vipAutoRenewStatus.channel);
    }

    public int hashCode() {
        // Folds enabled, status and planId, adds 0 for a null nextRenewAt, then adds the channel
        // hash last.
        int hashCode = Strings.combineStringHash(Strings.combineStringHash(Boolean.hashCode(this.enabled) * 31, 31, this.status), 31, this.planId);
        String str = this.nextRenewAt;
        return this.channel.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VipAutoRenewStatus(enabled=");
        sb.append(this.enabled);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", planId=");
        // Appends planId, then nextRenewAt (null prints as "null"), then the channel label.
        Strings.appendFields(sb, this.planId, ", nextRenewAt=", this.nextRenewAt, ", channel=");
        return Strings.finishWithString(sb, this.channel, ")");
    }
}
