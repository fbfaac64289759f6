/*
 * Holds one shop product as decoded from a response. id, name, tab, priceDiamonds and owned are
 * required, while dressCategory, productType, rewardEnergy and imageUrl fall back to defaults when
 * absent. The mask constructor checks the required bits, then fills each field from its argument
 * or its default. equals, hashCode and toString cover all nine fields in the same order.
 */
package app.network.dto;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import a2.Strings;
import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ShopProductResponse {
    public static final ShopProductResponseSerializerProvider Companion = new ShopProductResponseSerializerProvider();
    public final String dressCategory;
    public final String id;
    public final String imageUrl;
    public final String name;
    public final boolean owned;
    public final int priceDiamonds;
    public final String productType;
    public final int rewardEnergy;
    public final String tab;

    // Used by the generated serializer; each bit of seen marks a decoded field
    public ShopProductResponse(int seen, String id, String name, String tab, String dressCategory, String productType, int rewardEnergy, int priceDiamonds, boolean owned, String imageUrl) {
        super();
        // 199 is 1 + 2 + 4 + 64 + 128, the bits for id, name, tab, priceDiamonds and owned; if any
        // of them is clear, MissingFieldException is thrown with the descriptor.
        if ((seen & 199) != 199) {
            PluginExceptionsKt.throwMissingFieldException(seen, 199, ShopProductResponseSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.tab = tab;
        // Bit 8 stands for dressCategory, which stays null when it is absent.
        if ((seen & 8) == 0) {
            this.dressCategory = null;
        } else {
            this.dressCategory = dressCategory;
        }
        if ((seen & 16) == 0) {
            // Without bit 16 the productType is "asset", so seen = 199 gives a product with
            // productType "asset", rewardEnergy 0, and null dressCategory and imageUrl.
            this.productType = "asset";
        } else {
            this.productType = productType;
        }
        if ((seen & 32) == 0) {
            this.rewardEnergy = 0;
        } else {
            this.rewardEnergy = rewardEnergy;
        }
        // priceDiamonds and owned are assigned directly because the 199 check already requires
        // their bits.
        this.priceDiamonds = priceDiamonds;
        this.owned = owned;
        // Bit 256 marks imageUrl; with seen = 255 every field is taken from its argument except
        // imageUrl, which stays null.
        if ((seen & 256) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopProductResponse)) {
            return false;
        }
        ShopProductResponse otherProduct = (ShopProductResponse) other;
        if (!Intrinsics.areEqual(this.id, otherProduct.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherProduct.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tab, otherProduct.tab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dressCategory, otherProduct.dressCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, otherProduct.productType)) {
            return false;
        }
        if (this.rewardEnergy != otherProduct.rewardEnergy) {
            return false;
        }
        if (this.priceDiamonds != otherProduct.priceDiamonds) {
            return false;
        }
        if (this.owned != otherProduct.owned) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, otherProduct.imageUrl);
    }

    @Override
    public int hashCode() {
        int iHashCode = Strings.hashWithString(Strings.hashWithString(this.id.hashCode() * 31, 31, this.name), 31, this.tab);
        // The nullable fields dressCategory and imageUrl add 0 when null; the other fields are
        // read directly and must be non-null here.
        String str = this.dressCategory;
        int iM = Strings.hashWithString((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.productType);
        int iB = Strings.hashWithInt(this.rewardEnergy, iM, 31);
        int iC = Strings.hashWithBoolean(Strings.hashWithInt(this.priceDiamonds, iB, 31), 31, this.owned);
        String str2 = this.imageUrl;
        return iC + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order, and null dressCategory or imageUrl values print
        // as null.
        StringBuilder sb = new StringBuilder("ShopProductResponse(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tab=");
        sb.append(this.tab);
        sb.append(", dressCategory=");
        sb.append(this.dressCategory);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", rewardEnergy=");
        sb.append(this.rewardEnergy);
        sb.append(", priceDiamonds=");
        sb.append(this.priceDiamonds);
        sb.append(", owned=");
        sb.append(this.owned);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(")");
        return sb.toString();
    }
}
