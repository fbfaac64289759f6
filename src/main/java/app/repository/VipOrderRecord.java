/*
 * Holds one order record: ids, plan, amount in cents, status, a refundable flag and two
 * timestamps, of which only paidAt may be null. All fields are fixed at construction, and equals,
 * hashCode and toString cover the same eight values in constructor order.
 */
package app.repository;

import a2.Strings;
import a2.Strings;

/**
 * 订单记录。
 */
public final class VipOrderRecord {
    public final String orderId;
    public final String orderNo;
    public final String planId;
    /**
     * Stored as given in whole cents, with no sign or range check.
     */
    public final int amountCents;
    public final String status;
    public final boolean refundable;
    /**
     * Nullable; presumably unset for an order that was never paid, but the constructor does not
     * enforce that.
     */
    public final String paidAt;
    public final String createdAt;

    /**
     * Every string except paidAt must be non-null; the first null found throws before any field is
     * set.
     */
    public VipOrderRecord(String str, String str2, String str3, int i, String str4, boolean z, String str5, String str6) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "orderNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "planId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "createdAt");
        this.orderId = str;
        this.orderNo = str2;
        this.planId = str3;
        this.amountCents = i;
        this.status = str4;
        this.refundable = z;
        this.paidAt = str5;
        this.createdAt = str6;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipOrderRecord)) {
            return false;
        }
        VipOrderRecord vipOrderRecord = (VipOrderRecord) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, vipOrderRecord.orderId) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.orderNo, vipOrderRecord.orderNo) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.planId, vipOrderRecord.planId) &&
                this.amountCents == vipOrderRecord.amountCents &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.status, vipOrderRecord.status) &&
                this.refundable == vipOrderRecord.refundable &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.paidAt, vipOrderRecord.paidAt) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, vipOrderRecord.createdAt);
    }

    public int hashCode() {
        // Folds orderId, orderNo and planId first; the next step continues from this value.
        int hashCode = Strings.combineStringHash(Strings.combineStringHash(this.orderId.hashCode() * 31, 31, this.orderNo), 31, this.planId);
        // Continues with amountCents, status and refundable on top of the first three fields.
        int hashCode2 = Strings.combineBooleanHash(Strings.combineStringHash(Strings.combineIntHash(this.amountCents, hashCode, 31), 31, this.status), 31, this.refundable);
        String str = this.paidAt;
        // A null paidAt adds 0; createdAt's hash is added last.
        return this.createdAt.hashCode() + ((hashCode2 + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder sb = Strings.startToString("VipOrderRecord(orderId=", this.orderId, ", orderNo=", this.orderNo, ", planId=");
        Strings.appendFieldsWithInt(sb, this.planId, ", amountCents=", this.amountCents, ", status=");
        sb.append(this.status);
        sb.append(", refundable=");
        sb.append(this.refundable);
        sb.append(", paidAt=");
        // Appends paidAt (null prints as "null") and then createdAt before closing the text.
        return Strings.finishWithStrings(sb, this.paidAt, ", createdAt=", this.createdAt, ")");
    }
}
