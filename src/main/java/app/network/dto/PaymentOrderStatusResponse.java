/*
 * Holds a payment order's status: order id, an order number, status text, a paid flag, an amount
 * in cents, an optional diamond balance and two optional expiry strings. Its constructor takes a
 * bitmask of which of the eight fields were read. It fills each unread field with a default and
 * throws if the order id is missing. equals, hashCode and toString cover all eight fields in the
 * same order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PaymentOrderStatusResponse {
    public static final PaymentOrderStatusResponseSerializerProvider Companion = new PaymentOrderStatusResponseSerializerProvider();
    public final int amountCents;
    public final Integer diamondBalance;
    public final String expireAt;
    public final String expiresAt;
    public final String jdoOrderNo;
    public final String orderId;
    public final boolean paid;
    public final String status;

    /**
     * Bit 0 of seen stands for orderId and each later parameter takes the next bit, up to bit 7
     * for expireAt. Example: seen = 1 keeps orderId and gives jdoOrderNo "", status "pending",
     * paid false, amountCents 0 and null for the last three fields.
     */
    public PaymentOrderStatusResponse(int seen, String orderId, String jdoOrderNo, String status, boolean paid, int amountCents, Integer diamondBalance, String expiresAt, String expireAt) {
        // Only orderId is required.
        if (1 != (seen & 1)) {
            // This call throws, so the throw null after it only marks the branch as ending.
            // orderId is therefore never assigned when it was absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PaymentOrderStatusResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        if ((seen & 2) == 0) {
            this.jdoOrderNo = "";
        } else {
            this.jdoOrderNo = jdoOrderNo;
        }
        if ((seen & 4) == 0) {
            this.status = "pending";
        } else {
            this.status = status;
        }
        if ((seen & 8) == 0) {
            this.paid = false;
        } else {
            this.paid = paid;
        }
        if ((seen & 16) == 0) {
            this.amountCents = 0;
        } else {
            this.amountCents = amountCents;
        }
        // diamondBalance is a boxed Integer, so an absent balance stays null instead of becoming
        // 0.
        if ((seen & 32) == 0) {
            this.diamondBalance = null;
        } else {
            this.diamondBalance = diamondBalance;
        }
        if ((seen & 64) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seen & 128) == 0) {
            this.expireAt = null;
        } else {
            this.expireAt = expireAt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOrderStatusResponse)) {
            return false;
        }
        PaymentOrderStatusResponse paymentOrderStatusResponse = (PaymentOrderStatusResponse) obj;
        if (!Intrinsics.areEqual(this.orderId, paymentOrderStatusResponse.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jdoOrderNo, paymentOrderStatusResponse.jdoOrderNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, paymentOrderStatusResponse.status)) {
            return false;
        }
        // Primitive fields are compared with !=. Object fields go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.paid != paymentOrderStatusResponse.paid) {
            return false;
        }
        if (this.amountCents != paymentOrderStatusResponse.amountCents) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diamondBalance, paymentOrderStatusResponse.diamondBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, paymentOrderStatusResponse.expiresAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.expireAt, paymentOrderStatusResponse.expireAt);
    }

    @Override
    public final int hashCode() {
        int hash = Strings.hashWithInt(this.amountCents, Strings.hashWithBoolean(Strings.hashWithString(Strings.hashWithString(this.orderId.hashCode() * 31, 31, this.jdoOrderNo), 31, this.status), 31, this.paid), 31);
        Integer num = this.diamondBalance;
        int i = 0;
        // Each of the three nullable fields adds 0 when it is null before the next multiply by 31.
        // This keeps the hash in line with equals, where two nulls compare equal.
        int hashCode = (hash + (num != null ? num.hashCode() : 0)) * 31;
        String str = this.expiresAt;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.expireAt;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // The text lists every field in declaration order, the same order that equals checks them
        // in.
        StringBuilder builder = Strings.startBuilder("PaymentOrderStatusResponse(orderId=", this.orderId, ", jdoOrderNo=", this.jdoOrderNo, ", status=");
        builder.append(this.status);
        builder.append(", paid=");
        builder.append(this.paid);
        builder.append(", amountCents=");
        builder.append(this.amountCents);
        builder.append(", diamondBalance=");
        builder.append(this.diamondBalance);
        builder.append(", expiresAt=");
        return Strings.finishBuilder(builder, this.expiresAt, ", expireAt=", this.expireAt, ")");
    }
}
