/*
 * Holds the server's answer to creating a recharge order: order identifiers, the pack, the amount
 * in cents, payment-related strings, an optional expiry and a status. The deserializing
 * constructor receives the presence mask. orderId, packId and amountCents must be present, and the
 * other six fields take defaults when they are missing. equals compares all nine fields, and
 * hashCode guards expireAt, the only field whose default is null.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopRechargeOrderResponse {
    public static final ShopRechargeOrderResponseSerializerProvider Companion = new ShopRechargeOrderResponseSerializerProvider();
    public final int amountCents;
    public final String codeUrl;
    public final String expireAt;
    public final String jdoOrderNo;
    public final String orderId;
    public final String orderInfo;
    public final String packId;
    public final String payPayload;
    public final String status;

    public ShopRechargeOrderResponse(int seen, String orderId, String jdoOrderNo, String packId, int amountCents, String codeUrl, String orderInfo, String expireAt, String status, String payPayload) {
        // Bits of seen mark which fields were present in the input
        if (13 != (seen & 13)) {
            // 13 is 1 + 4 + 8, the three bits whose fields are assigned below without a test. A
            // mask of 9 lacks bit 4 and reaches this throw, while a mask of exactly 13 passes and
            // every other field takes its default.
            PluginExceptionsKt.throwMissingFieldException(seen, 13, ShopRechargeOrderResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        if ((seen & 2) == 0) {
            this.jdoOrderNo = "";
        } else {
            this.jdoOrderNo = jdoOrderNo;
        }
        this.packId = packId;
        this.amountCents = amountCents;
        if ((seen & 16) == 0) {
            this.codeUrl = "";
        } else {
            this.codeUrl = codeUrl;
        }
        if ((seen & 32) == 0) {
            this.orderInfo = "";
        } else {
            this.orderInfo = orderInfo;
        }
        if ((seen & 64) == 0) {
            // expireAt alone defaults to null rather than an empty string, which is why hashCode
            // below tests it for null.
            this.expireAt = null;
        } else {
            this.expireAt = expireAt;
        }
        if ((seen & 128) == 0) {
            // A missing status reads as "pending".
            this.status = "pending";
        } else {
            this.status = status;
        }
        if ((seen & 256) == 0) {
            this.payPayload = "";
        } else {
            this.payPayload = payPayload;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopRechargeOrderResponse)) {
            return false;
        }
        ShopRechargeOrderResponse shopRechargeOrderResponse = (ShopRechargeOrderResponse) other;
        if (!Intrinsics.areEqual(this.orderId, shopRechargeOrderResponse.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jdoOrderNo, shopRechargeOrderResponse.jdoOrderNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packId, shopRechargeOrderResponse.packId)) {
            return false;
        }
        if (this.amountCents != shopRechargeOrderResponse.amountCents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeUrl, shopRechargeOrderResponse.codeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderInfo, shopRechargeOrderResponse.orderInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expireAt, shopRechargeOrderResponse.expireAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, shopRechargeOrderResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payPayload, shopRechargeOrderResponse.payPayload)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // partialHash folds the fields from orderId through orderInfo with multiplier 31. Then
        // expireAt adds 0 when it is null, status is folded in, and payPayload's hash is added
        // last without a further multiply.
        int partialHash = Strings.addStringHash(Strings.addStringHash(Strings.addIntHash(this.amountCents, Strings.addStringHash(Strings.addStringHash(this.orderId.hashCode() * 31, 31, this.jdoOrderNo), 31, this.packId), 31), 31, this.codeUrl), 31, this.orderInfo);
        String expireAtValue = this.expireAt;
        return this.payPayload.hashCode() + Strings.addStringHash((partialHash + (expireAtValue == null ? 0 : expireAtValue.hashCode())) * 31, 31, this.status);
    }

    public final String toString() {
        // The Strings helpers append each label and value in field order, ending with payPayload
        // and the closing parenthesis.
        StringBuilder builder = Strings.startBuilder("ShopRechargeOrderResponse(orderId=", this.orderId, ", jdoOrderNo=", this.jdoOrderNo, ", packId=");
        Strings.appendStringAndInt(builder, this.packId, ", amountCents=", this.amountCents, ", codeUrl=");
        Strings.appendTwoStrings(builder, this.codeUrl, ", orderInfo=", this.orderInfo, ", expireAt=");
        Strings.appendTwoStrings(builder, this.expireAt, ", status=", this.status, ", payPayload=");
        return Strings.appendAndBuild(builder, this.payPayload, ")");
    }
}
