/*
 * Holds the VIP auto-renew state: whether it is enabled, a status, a plan id, an optional next
 * renewal time and a payment channel. The mask constructor gives every element absent from decoded
 * data a default. equals, hashCode and toString cover all five fields in declaration order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipAutoRenewResponse {
    public static final DtoSerializerAccessor Companion = new DtoSerializerAccessor();
    public final boolean enabled;
    public final String status;
    public final String planId;
    public final String nextRenewAt;
    public final String channel;

    /**
     * Bits follow field order, not parameter order: bit 1 is enabled, the last parameter, then
     * status 2, planId 4, nextRenewAt 8 and channel 16. With seen = 0 the result has enabled
     * false, status disabled, an empty plan id, a null nextRenewAt and the default channel.
     */
    public VipAutoRenewResponse(int seen, String status, String planId, String nextRenewAt, String channel, boolean enabled) {
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 2) == 0) {
            this.status = "disabled";
        } else {
            this.status = status;
        }
        if ((seen & 4) == 0) {
            this.planId = "";
        } else {
            this.planId = planId;
        }
        if ((seen & 8) == 0) {
            // nextRenewAt is the only field whose default is null.
            this.nextRenewAt = null;
        } else {
            this.nextRenewAt = nextRenewAt;
        }
        if ((seen & 16) == 0) {
            this.channel = "alipay";
        } else {
            this.channel = channel;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipAutoRenewResponse)) {
            return false;
        }
        VipAutoRenewResponse that = (VipAutoRenewResponse) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planId, that.planId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextRenewAt, that.nextRenewAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channel, that.channel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.enabled);
        int res = hash * 31;
        int temp = res + this.status.hashCode();
        int hash2 = temp * 31;
        int hash3 = hash2 + this.planId.hashCode();
        int res2 = hash3 * 31;
        // nextRenewAt contributes 0 when null, matching its nullable default; status, planId and
        // channel are dereferenced directly and must be non-null.
        int temp2 = res2 + (this.nextRenewAt == null ? 0 : this.nextRenewAt.hashCode());
        int res3 = temp2 * 31;
        return res3 + this.channel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VipAutoRenewResponse(enabled=");
        sb.append(this.enabled);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", planId=");
        sb.append(this.planId);
        sb.append(", nextRenewAt=");
        sb.append(this.nextRenewAt);
        sb.append(", channel=");
        sb.append(this.channel);
        sb.append(')');
        return sb.toString();
    }
}
