/*
 * Immutable shop item. It combines an id and name, a tab and dress category, a product type, an
 * energy reward and a diamond price, image and dress asset references, and ownership, equipped and
 * VIP flags. A constructor that takes a mask fills defaults for unset fields. copy$default derives
 * a copy with a changed name, ownership, image, dress asset or equipped state. equals, hashCode
 * and toString cover all twelve fields.
 */
package app.repository;

import a2.Strings;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

public final class ShopProduct {
    public final String id;
    public final String name;
    public final ShopTab tab;
    public final DressCategory dressCategory;
    public final ItemSource productType;
    public final int rewardEnergy;
    public final int priceDiamonds;
    public final boolean owned;
    public final String imageUrl;
    public final String dressAssetId;
    public final boolean equipped;
    public final boolean vipExclusive;

    /**
     * id, name and productType must be non-null. tab, dressCategory and the two strings are not
     * checked here, though hashCode dereferences tab.
     */
    public ShopProduct(String id, String name, ShopTab tab, DressCategory dressCategory, ItemSource productType, int rewardEnergy, int priceDiamonds, boolean owned, String str, String str2, boolean equipped, boolean vipExclusive) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.id = id;
        this.name = name;
        this.tab = tab;
        this.dressCategory = dressCategory;
        this.productType = productType;
        this.rewardEnergy = rewardEnergy;
        this.priceDiamonds = priceDiamonds;
        this.owned = owned;
        this.imageUrl = str;
        this.dressAssetId = str2;
        this.equipped = equipped;
        this.vipExclusive = vipExclusive;
    }

    /**
     * Keeps id, tab, dressCategory, productType, rewardEnergy and priceDiamonds from the source.
     * name, owned, dressAssetId and equipped always come from the arguments. imageUrl comes from
     * str2 unless bit 256 of i is set, in which case the existing URL is kept. For example, i =
     * 256 with z true yields the same product marked owned, with its image unchanged.
     */
    public static ShopProduct copy$default(ShopProduct shopProduct, String str, boolean z, String str2, String str3, boolean z2, final int i) {
        String id = shopProduct.id;
        ShopTab tab = shopProduct.tab;
        DressCategory dressCategory = shopProduct.dressCategory;
        ItemSource productType = shopProduct.productType;
        int rewardEnergy = shopProduct.rewardEnergy;
        int priceDiamonds = shopProduct.priceDiamonds;
        String imageUrl = (i & 256) != 0 ? shopProduct.imageUrl : str2;
        boolean vipExclusive = (i & 2048) != 0 ? shopProduct.vipExclusive : true;
        shopProduct.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(productType, "productType");
        return new ShopProduct(id, str, tab, dressCategory, productType, rewardEnergy, priceDiamonds, z, imageUrl, str3, z2, vipExclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopProduct)) {
            return false;
        }
        ShopProduct shopProduct = (ShopProduct) obj;
        // tab, dressCategory and productType are compared by reference, and the numbers and flags
        // by value. The strings use null-aware equality.
        return Intrinsics.areEqual(this.id, shopProduct.id) && Intrinsics.areEqual(this.name, shopProduct.name) && this.tab == shopProduct.tab && this.dressCategory == shopProduct.dressCategory && this.productType == shopProduct.productType && this.rewardEnergy == shopProduct.rewardEnergy && this.priceDiamonds == shopProduct.priceDiamonds && this.owned == shopProduct.owned && Intrinsics.areEqual(this.imageUrl, shopProduct.imageUrl) && Intrinsics.areEqual(this.dressAssetId, shopProduct.dressAssetId) && this.equipped == shopProduct.equipped && this.vipExclusive == shopProduct.vipExclusive;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals uses, with multiplier 31. A null
        // dressCategory, imageUrl or dressAssetId contributes 0. vipExclusive's hash is added last
        // without a further multiply.
        int iHashCode = (this.tab.hashCode() + Strings.mixString(this.id.hashCode() * 31, 31, this.name)) * 31;
        DressCategory dressCategory = this.dressCategory;
        int iMixInt = Strings.mixInt(this.priceDiamonds, Strings.mixInt(this.rewardEnergy, (this.productType.hashCode() + ((iHashCode + (dressCategory == null ? 0 : dressCategory.hashCode())) * 31)) * 31, 31), 31);
        int iMixOwned = Strings.mixBoolean(iMixInt, 31, this.owned);
        String str = this.imageUrl;
        int iHashCode2 = (iMixOwned + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.dressAssetId;
        int iMixEquipped = Strings.mixBoolean((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.equipped);
        return Boolean.hashCode(this.vipExclusive) + iMixEquipped;
    }

    @Override
    public final String toString() {
        StringBuilder sbBeginBuilder = Strings.beginBuilder("ShopProduct(id=", this.id, ", name=", this.name, ", tab=");
        sbBeginBuilder.append(this.tab);
        sbBeginBuilder.append(", dressCategory=");
        sbBeginBuilder.append(this.dressCategory);
        sbBeginBuilder.append(", productType=");
        sbBeginBuilder.append(this.productType);
        sbBeginBuilder.append(", rewardEnergy=");
        sbBeginBuilder.append(this.rewardEnergy);
        sbBeginBuilder.append(", priceDiamonds=");
        sbBeginBuilder.append(this.priceDiamonds);
        sbBeginBuilder.append(", owned=");
        sbBeginBuilder.append(this.owned);
        sbBeginBuilder.append(", imageUrl=");
        // One helper call appends imageUrl, the dressAssetId label and value, and the equipped
        // label, which keeps the output in field order.
        Strings.appendFields(sbBeginBuilder, this.imageUrl, ", dressAssetId=", this.dressAssetId, ", equipped=");
        sbBeginBuilder.append(this.equipped);
        sbBeginBuilder.append(", vipExclusive=");
        sbBeginBuilder.append(this.vipExclusive);
        sbBeginBuilder.append(")");
        return sbBeginBuilder.toString();
    }

    /**
     * Fills defaults from mask i3. Bit 16 sets productType to ItemSource.ASSET, bit 32 sets
     * rewardEnergy to 0, bit 512 sets dressAssetId to null and bit 1024 sets equipped to false.
     * vipExclusive has no argument of its own and is true exactly when bit 2048 is clear. For
     * example, i3 = 48 gives an ASSET product with no energy reward, marked VIP-exclusive.
     */
    public ShopProduct(String str, String str2, ShopTab tab, DressCategory dressCategory, ItemSource itemSource, int i, int i2, boolean z, String str3, String str4, boolean z2, final int i3) {
        this(str, str2, tab, dressCategory, (i3 & 16) != 0 ? ItemSource.ASSET : itemSource, (i3 & 32) != 0 ? 0 : i, i2, z, str3, (i3 & 512) != 0 ? null : str4, (i3 & 1024) != 0 ? false : z2, (i3 & 2048) == 0);
    }
}
