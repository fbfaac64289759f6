/*
 * Holds a purchasable plan: id, unit and price in cents, with value-style equality over all three
 * fields.
 */
package app.repository;

import a2.Strings;

/**
 * 商品套餐。
 */
public final class VipPlan {
    public final String id;
    public final String unit;
    public final int priceCents;

    /**
     * The price is the middle argument but is stored last; a null id or unit throws before any
     * field is set.
     */
    public VipPlan(String str, int i, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "unit");
        this.id = str;
        this.unit = str2;
        this.priceCents = i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipPlan)) {
            return false;
        }
        VipPlan vipPlan = (VipPlan) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, vipPlan.id) &&
                kotlin.jvm.internal.Intrinsics.areEqual(this.unit, vipPlan.unit) &&
                this.priceCents == vipPlan.priceCents;
    }

    public int hashCode() {
        // Adds the price hash to the folded id and unit hashes, using exactly the fields equals
        // compares.
        return Integer.hashCode(this.priceCents) +
                Strings.combineStringHash(this.id.hashCode() * 31, 31, this.unit);
    }

    /**
     * Prints id, unit and priceCents in that order.
     */
    public String toString() {
        StringBuilder v = Strings.startToString("VipPlan(id=", this.id, ", unit=", this.unit, ", priceCents=");
        return Strings.finishWithInt(v, this.priceCents, ")");
    }
}
