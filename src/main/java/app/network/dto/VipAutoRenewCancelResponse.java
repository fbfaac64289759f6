/*
 * Reports the result of cancelling automatic renewal, with both fields optional. The constructor
 * defaults canceled to false and status to "disabled" when their bits in seen are unset. equals,
 * hashCode and toString cover both fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipAutoRenewCancelResponse {
    public static final ItemSerializerCompanion Companion = new ItemSerializerCompanion();
    public final boolean canceled;
    public final String status;

    /**
     * Bit 1 of seen is canceled and bit 2 is status. seen = 0 gives canceled false and status
     * "disabled".
     */
    public VipAutoRenewCancelResponse(String status, int seen, boolean canceled) {
        if ((seen & 1) == 0) {
            this.canceled = false;
        } else {
            this.canceled = canceled;
        }
        if ((seen & 2) == 0) {
            this.status = "disabled";
        } else {
            this.status = status;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipAutoRenewCancelResponse)) {
            return false;
        }
        VipAutoRenewCancelResponse vipAutoRenewCancelResponse = (VipAutoRenewCancelResponse) other;
        if (this.canceled != vipAutoRenewCancelResponse.canceled) {
            return false;
        }
        return Intrinsics.areEqual(this.status, vipAutoRenewCancelResponse.status);
    }

    public final int hashCode() {
        // Multiplies canceled's hash by 31 and adds status's hash.
        return this.status.hashCode() + (Boolean.hashCode(this.canceled) * 31);
    }

    public final String toString() {
        return "VipAutoRenewCancelResponse(canceled=" + this.canceled + ", status=" + this.status + ")";
    }
}
