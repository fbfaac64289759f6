/*
 * Holds the result of a payment status query: order id, status string, a paid flag, an optional
 * diamond balance and an optional expiry. The constructor's last argument is a mask that can force
 * the two optional values to null. isTerminal decides from the status string alone whether the
 * order has reached a final state. equals, hashCode and toString all cover the same five fields.
 */
package app.repository;

import a2.Strings;
import a2.Strings;

/**
 * 支付状态查询结果。
 */
public final class PaymentStatus {
    public final String orderId;
    public final String status;
    public final boolean paid;
    /**
     * Nullable; it stays null when the caller sets bit 8 of the mask.
     */
    public final Integer diamondBalance;
    /**
     * Nullable; it stays null when the caller sets bit 16 of the mask.
     */
    public final String expiresAt;

    /**
     * Bit 8 of i drops num and bit 16 drops str before the null checks; for example i = 24 stores
     * null for both, whatever was passed.
     */
    public PaymentStatus(String orderId, String status, boolean paid, Integer num, String str, int i) {
        num = (i & 8) != 0 ? null : num;
        str = (i & 16) != 0 ? null : str;
        // Only orderId and status are required to be non-null; a null here throws before any field
        // is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.orderId = orderId;
        this.status = status;
        this.paid = paid;
        this.diamondBalance = num;
        this.expiresAt = str;
    }

    /**
     * Only "closed", "expired" and "canceled" count as terminal, matched exactly; the paid flag is
     * not read, so other status strings, including unknown ones, return false.
     */
    public final boolean isTerminal() {
        return kotlin.jvm.internal.Intrinsics.areEqual(this.status, "closed") ||
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, "expired") ||
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, "canceled");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentStatus)) {
            return false;
        }
        PaymentStatus paymentStatus = (PaymentStatus) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, paymentStatus.orderId) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, paymentStatus.status) &&
                this.paid == paymentStatus.paid &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.diamondBalance, paymentStatus.diamondBalance) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.expiresAt, paymentStatus.expiresAt);
    }

    public int hashCode() {
        // orderId, status and paid are folded through the Strings helpers; a null diamondBalance
        // or expiresAt then adds 0 instead of its hash.
        int hashCode = Strings.combineBooleanHash(Strings.combineStringHash(this.orderId.hashCode() * 31, 31, this.status), 31, this.paid);
        Integer num = this.diamondBalance;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.expiresAt;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        // Starts the text with orderId and status; the remaining fields are appended in
        // constructor order.
        StringBuilder v = Strings.startToString("PaymentStatus(orderId=", this.orderId, ", status=", this.status, ", paid=");
        v.append(this.paid);
        v.append(", diamondBalance=");
        v.append(this.diamondBalance);
        v.append(", expiresAt=");
        return Strings.finishWithString(v, this.expiresAt, ")");
    }
}
