/*
 * Holds the reply to a VIP subscription order, with order ids, plan, amount in cents, payment
 * details, expiry and status. The mask constructor requires three fields and fills the rest with
 * fixed defaults when their bits are clear. equals, hashCode and toString cover all ten fields in
 * the same order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VipSubscribeOrderResponse {
    public static final VipSubscribeOrderResponseCompanion Companion = new VipSubscribeOrderResponseCompanion();
    public final int amountCents;
    public final String codeUrl;
    public final String expireAt;
    public final String jdoOrderNo;
    public final String orderId;
    public final String orderInfo;
    public final String payPayload;
    public final String paymentMode;
    public final String planId;
    public final String status;

    /**
     * Bits 0, 2 and 3 (1 + 4 + 8 = 13) must be set, so orderId, planId and amountCents are
     * required; a mask of 11 lacks bit 2 and raises the missing-field exception.
     */
    public VipSubscribeOrderResponse(int i_, String str, String str2, String str3, int i2, String str4, String str5, String str6, String str7, String str8, String str9) {
        if (13 != (i_ & 13)) {
            PluginExceptionsKt.throwMissingFieldException(i_, 13, VipSubscribeOrderResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = str;
        // Each optional field keeps the passed value only when its bit is set. With mask 13 alone,
        // jdoOrderNo, codeUrl, orderInfo and payPayload are empty, expireAt is null, status is
        // pending and paymentMode is qr.
        if ((i_ & 2) == 0) {
            this.jdoOrderNo = "";
        } else {
            this.jdoOrderNo = str2;
        }
        this.planId = str3;
        this.amountCents = i2;
        if ((i_ & 16) == 0) {
            this.codeUrl = "";
        } else {
            this.codeUrl = str4;
        }
        if ((i_ & 32) == 0) {
            this.orderInfo = "";
        } else {
            this.orderInfo = str5;
        }
        // expireAt is the only field whose default is null.
        if ((i_ & 64) == 0) {
            this.expireAt = null;
        } else {
            this.expireAt = str6;
        }
        if ((i_ & 128) == 0) {
            this.status = "pending";
        } else {
            this.status = str7;
        }
        if ((i_ & 256) == 0) {
            this.payPayload = "";
        } else {
            this.payPayload = str8;
        }
        if ((i_ & 512) == 0) {
            this.paymentMode = "qr";
        } else {
            this.paymentMode = str9;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipSubscribeOrderResponse)) {
            return false;
        }
        VipSubscribeOrderResponse vipSubscribeOrderResponse = (VipSubscribeOrderResponse) obj;
        // Fields are compared in declaration order of the constructor, and the first difference
        // returns false.
        if (!Intrinsics.areEqual(this.orderId, vipSubscribeOrderResponse.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jdoOrderNo, vipSubscribeOrderResponse.jdoOrderNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planId, vipSubscribeOrderResponse.planId)) {
            return false;
        }
        if (this.amountCents != vipSubscribeOrderResponse.amountCents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeUrl, vipSubscribeOrderResponse.codeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, vipSubscribeOrderResponse.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireAt, vipSubscribeOrderResponse.expireAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, vipSubscribeOrderResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payPayload, vipSubscribeOrderResponse.payPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMode, vipSubscribeOrderResponse.paymentMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains fields in the same order as equals with multiplier 31 through the Strings
        // helpers; a null expireAt contributes 0, so a response without an expiry still hashes.
        int hash1 = Strings.hashString(Strings.hashString(this.orderId.hashCode() * 31, 31, this.jdoOrderNo), 31, this.planId);
        int hash2 = Strings.hashString(Strings.hashString(Strings.hashInt(this.amountCents, hash1, 31), 31, this.codeUrl), 31, this.orderInfo);
        String expireStr = this.expireAt;
        int hash3 = Strings.hashString(Strings.hashString((hash2 + (expireStr == null ? 0 : expireStr.hashCode())) * 31, 31, this.status), 31, this.payPayload);
        return this.paymentMode.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        // Builds the text with fields in the same order as equals, using the Strings helpers for
        // the start, the middle pairs and the closing parenthesis.
        StringBuilder s = Strings.startBuilder("VipSubscribeOrderResponse(orderId=", this.orderId, ", jdoOrderNo=", this.jdoOrderNo, ", planId=");
        s.append(this.planId);
        s.append(", amountCents=");
        s.append(this.amountCents);
        s.append(", codeUrl=");
        Strings.appendFields(s, this.codeUrl, ", orderInfo=", this.orderInfo, ", expireAt=");
        Strings.appendFields(s, this.expireAt, ", status=", this.status, ", payPayload=");
        return Strings.finishBuilder(s, this.payPayload, ", paymentMode=", this.paymentMode, ")");
    }
}
