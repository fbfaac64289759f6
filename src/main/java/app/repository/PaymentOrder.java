/*
 * Value object for one payment order: its scene, two order identifiers, title, amount in cents,
 * code URL, expiry, display mode and plan. It has value semantics over all nine fields. equals,
 * hashCode and toString each go through every field in declaration order, so two orders built from
 * the same values are interchangeable as map keys or in comparisons.
 */
package app.repository;

import a2.Strings;

public final class PaymentOrder {
    public final OrderType scene;
    public final String orderId;
    public final String jdoOrderNo;
    public final String title;
    /**
     * Whole cents as an int; for example, 1990 stands for 19.90 of the currency unit.
     */
    public final int amountCents;
    public final String codeUrl;
    public final String expireAt;
    public final DisplayMode displayMode;
    public final String planId;

    /**
     * orderId, jdoOrderNo, codeUrl, displayMode and planId are null-checked. scene, title and
     * expireAt are not, so title and expireAt may hold null.
     */
    public PaymentOrder(OrderType orderType, String str, String str2, String str3, int i, String str4, String str5, DisplayMode displayMode, String str6) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "jdoOrderNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "codeUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMode, "displayMode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "planId");
        this.scene = orderType;
        this.orderId = str;
        this.jdoOrderNo = str2;
        this.title = str3;
        this.amountCents = i;
        this.codeUrl = str4;
        this.expireAt = str5;
        this.displayMode = displayMode;
        this.planId = str6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOrder)) {
            return false;
        }
        PaymentOrder paymentOrder = (PaymentOrder) obj;
        if (this.scene != paymentOrder.scene) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, paymentOrder.orderId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.jdoOrderNo, paymentOrder.jdoOrderNo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, paymentOrder.title)) {
            return false;
        }
        if (this.amountCents != paymentOrder.amountCents) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codeUrl, paymentOrder.codeUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.expireAt, paymentOrder.expireAt)) {
            return false;
        }
        if (this.displayMode != paymentOrder.displayMode) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.planId, paymentOrder.planId);
    }

    @Override
    public final int hashCode() {
        int combine = Strings.combine(Strings.combine(Strings.combine(this.scene.hashCode() * 31, 31, this.orderId), 31, this.jdoOrderNo), 31, this.title);
        int combine2 = Strings.combine(Strings.combineInt(this.amountCents, combine, 31), 31, this.codeUrl);
        String str = this.expireAt;
        int i = (combine2 + (str == null ? 0 : str.hashCode())) * 31;
        int i2 = (this.displayMode.hashCode() + i) * 31;
        return this.planId.hashCode() + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentOrder(scene=");
        sb.append(this.scene);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", jdoOrderNo=");
        sb.append(this.jdoOrderNo);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", amountCents=");
        sb.append(this.amountCents);
        sb.append(", codeUrl=");
        sb.append(this.codeUrl);
        sb.append(", expireAt=");
        sb.append(this.expireAt);
        sb.append(", displayMode=");
        sb.append(this.displayMode);
        sb.append(", planId=");
        return Strings.finish(sb, this.planId, ")");
    }
}
