/*
 * Value type for one diamond recharge pack: an id, base and bonus diamond counts and a price in
 * cents, with field-wise equality, hashing and text form.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class ShopRechargePack {
    public final String id;
    public final int diamonds;
    public final int bonusDiamonds;
    public final int priceCents;

    public ShopRechargePack(String id, int diamonds, int bonusDiamonds, int priceCents) {
        // Only id is null-checked; the three counts are plain ints with no range checks here, so
        // zero or negative values pass through.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.diamonds = diamonds;
        this.bonusDiamonds = bonusDiamonds;
        this.priceCents = priceCents;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopRechargePack)) {
            return false;
        }
        ShopRechargePack shopRechargePack = (ShopRechargePack) obj;
        // All four fields must match; id is compared with equals, the counts by value.
        if (!Intrinsics.areEqual(this.id, shopRechargePack.id) || this.diamonds != shopRechargePack.diamonds || this.bonusDiamonds != shopRechargePack.bonusDiamonds || this.priceCents != shopRechargePack.priceCents) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, diamonds, bonusDiamonds and priceCents in that order, each step scaled by 31,
        // so equal packs always hash alike.
        return Integer.hashCode(this.priceCents) + a2.Strings.hashInt(this.bonusDiamonds, a2.Strings.hashInt(this.diamonds, this.id.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ShopRechargePack(id=");
        builder.append(this.id);
        builder.append(", diamonds=");
        builder.append(this.diamonds);
        builder.append(", bonusDiamonds=");
        builder.append(this.bonusDiamonds);
        builder.append(", priceCents=");
        return a2.Strings.finish(builder, this.priceCents, ")");
    }
}
