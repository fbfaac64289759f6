/*
 * Holds an order id, a pay channel, a transaction id, a paid amount in cents, a payment time and a
 * signature. The masked constructor requires the first five fields and stores a fixed default
 * string when the signature is missing. equals, hashCode and toString cover all six fields in
 * declaration order.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopRechargeCallbackRequest {
    public static final ShopRechargeCallbackRequestCompanion Companion = new ShopRechargeCallbackRequestCompanion();
    public final String orderId;
    public final int paidAmountCents;
    public final String paidAt;
    public final String payChannel;
    public final String signature;
    public final String transactionId;

    /**
     * Bits 1, 2, 4, 8 and 16 stand for the five leading fields, and bit 32 for signature. Example:
     * seen = 31 passes the check and gets the default signature, while seen = 30, with orderId
     * absent, throws.
     */
    public ShopRechargeCallbackRequest(int seen, String orderId, String payChannel, String transactionId, int paidAmountCents, String paidAt, String signature) {
        // All fields except signature are required.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, ShopRechargeCallbackRequestSerializer.INSTANCE.getDescriptor());
            // The call above throws, so the throw null only marks the branch as ending.
            throw null;
        }
        this.orderId = orderId;
        this.payChannel = payChannel;
        this.transactionId = transactionId;
        this.paidAmountCents = paidAmountCents;
        this.paidAt = paidAt;
        if ((seen & 32) == 0) {
            this.signature = "mock";
        } else {
            this.signature = signature;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopRechargeCallbackRequest)) {
            return false;
        }
        ShopRechargeCallbackRequest shopRechargeCallbackRequest = (ShopRechargeCallbackRequest) obj;
        if (!Intrinsics.areEqual(this.orderId, shopRechargeCallbackRequest.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payChannel, shopRechargeCallbackRequest.payChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, shopRechargeCallbackRequest.transactionId)) {
            return false;
        }
        // paidAmountCents is a primitive int, so it is compared with != rather than areEqual.
        if (this.paidAmountCents != shopRechargeCallbackRequest.paidAmountCents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paidAt, shopRechargeCallbackRequest.paidAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.signature, shopRechargeCallbackRequest.signature);
    }

    @Override
    public final int hashCode() {
        // Folds the first five fields in declaration order and adds the signature's hash last,
        // matching the order in which equals compares them.
        return this.signature.hashCode() + Strings.hashWithString(Strings.hashWithInt(this.paidAmountCents, Strings.hashWithString(Strings.hashWithString(this.orderId.hashCode() * 31, 31, this.payChannel), 31, this.transactionId), 31), 31, this.paidAt);
    }

    @Override
    public final String toString() {
        return "ShopRechargeCallbackRequest(orderId=" + this.orderId + ", payChannel=" + this.payChannel + ", transactionId=" + this.transactionId + ", paidAmountCents=" + this.paidAmountCents + ", paidAt=" + this.paidAt + ", signature=" + this.signature + ")";
    }
}
