/*
 * Reports the state of an automatic VIP renewal signing: sign identifiers, a status string, signed
 * and expired flags, and an optional expiry time. The constructor makes no required-field check.
 * It takes the serializer's presence mask and fills every absent field with a default, so an input
 * with no fields still yields a populated object. equals, hashCode and toString use all six fields
 * in constructor order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipAutoRenewSignStatusResponse {
    public static final VipAutoRenewSignStatusResponseCompanion Companion = new VipAutoRenewSignStatusResponseCompanion();
    public final boolean expired;
    public final String expireAt;
    public final String signId;
    public final String signNumber;
    public final boolean signed;
    public final String status;

    public VipAutoRenewSignStatusResponse(int seen, String signId, String signNumber, String status, boolean signed, boolean expired, String expireAt) {
        // With a mask of 0, signId and signNumber are "", status is "pending", both flags are
        // false and expireAt is null.
        if ((seen & 1) == 0) {
            this.signId = "";
        } else {
            this.signId = signId;
        }
        if ((seen & 2) == 0) {
            this.signNumber = "";
        } else {
            this.signNumber = signNumber;
        }
        if ((seen & 4) == 0) {
            this.status = "pending";
        } else {
            this.status = status;
        }
        if ((seen & 8) == 0) {
            this.signed = false;
        } else {
            this.signed = signed;
        }
        if ((seen & 16) == 0) {
            this.expired = false;
        } else {
            this.expired = expired;
        }
        if ((seen & 32) == 0) {
            // expireAt is the only field whose default is null, which is why hashCode uses 0 for
            // it in that case.
            this.expireAt = null;
        } else {
            this.expireAt = expireAt;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipAutoRenewSignStatusResponse)) {
            return false;
        }
        VipAutoRenewSignStatusResponse vipAutoRenewSignStatusResponse = (VipAutoRenewSignStatusResponse) other;
        if (!Intrinsics.areEqual(this.signId, vipAutoRenewSignStatusResponse.signId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signNumber, vipAutoRenewSignStatusResponse.signNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, vipAutoRenewSignStatusResponse.status)) {
            return false;
        }
        if (this.signed != vipAutoRenewSignStatusResponse.signed) {
            return false;
        }
        if (this.expired != vipAutoRenewSignStatusResponse.expired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireAt, vipAutoRenewSignStatusResponse.expireAt)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash from signId's hash times 31 through the two flags, then adds expireAt's
        // hash, or 0 when it is null, without a further multiply.
        int partialHash = Strings.addBooleanHash(Strings.addBooleanHash(Strings.addStringHash(Strings.addStringHash(this.signId.hashCode() * 31, 31, this.signNumber), 31, this.status), 31, this.signed), 31, this.expired);
        String expireAtValue = this.expireAt;
        return partialHash + (expireAtValue == null ? 0 : expireAtValue.hashCode());
    }

    public final String toString() {
        // The helper writes the class label with signId and signNumber, and the lines below append
        // the remaining four fields and the closing parenthesis.
        StringBuilder builder = Strings.startBuilder("VipAutoRenewSignStatusResponse(signId=", this.signId, ", signNumber=", this.signNumber, ", status=");
        builder.append(this.status);
        builder.append(", signed=");
        builder.append(this.signed);
        builder.append(", expired=");
        builder.append(this.expired);
        builder.append(", expireAt=");
        builder.append(this.expireAt);
        builder.append(")");
        return builder.toString();
    }
}
