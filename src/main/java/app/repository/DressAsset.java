/*
 * Wardrobe item holding identity, display name, three classification fields, two optional image
 * URLs and the owned and equipped flags, all final. The static copy builds a new item in which
 * only the two flags can change, steered by a bit mask, so the original instance is never altered.
 * Equality and hashing cover all nine fields.
 */
package app.repository;

import a2.Strings;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

/**
 * 衣橱里一件衣服及其拥有/穿戴状态。
 */
public final class DressAsset {

    public final String id;

    public final String name;

    public final AssetCategory category;

    public final AssetType part;
    /**
     * Typed as ActorPosition; may be null, which hashCode handles through Objects.hashCode.
     */
    public final ActorPosition source;

    /**
     * Optional; a null URL adds 0 to the hash.
     */
    public final String thumbnailUrl;

    public final String previewUrl;

    public final boolean owned;

    public final boolean equipped;

    public DressAsset(String id, String name, AssetCategory assetCategory, AssetType assetType, ActorPosition actorPosition, String thumbnailUrl, String previewUrl, boolean owned, boolean equipped) {
        // Only id and name are null-checked; the classification fields and URLs may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.category = assetCategory;
        this.part = assetType;
        this.source = actorPosition;
        this.thumbnailUrl = thumbnailUrl;
        this.previewUrl = previewUrl;
        this.owned = owned;
        this.equipped = equipped;
    }

    /** 掩码位 0x80 / 0x100 置位时保留原 owned / equipped，否则 owned 取 true、equipped 取新值。 */
    public static DressAsset copy(DressAsset item, boolean equipped, int i) {
        // Identity, classification and URL fields carry over from item unchanged.
        String id = item.id;
        String name = item.name;
        AssetCategory assetCategory = item.category;
        AssetType assetType = item.part;
        ActorPosition actorPosition = item.source;
        String thumbnailUrl = item.thumbnailUrl;
        String previewUrl = item.previewUrl;
        // Example: mask 0 gives owned true and equipped from the argument; mask 128 keeps
        // item.owned; mask 384 (128 plus 256) keeps both flags and ignores the equipped argument.
        boolean owned = (i & 128) != 0 ? item.owned : true;
        boolean newEquipped = (i & 256) != 0 ? item.equipped : equipped;
        item.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new DressAsset(id, name, assetCategory, assetType, actorPosition, thumbnailUrl, previewUrl, owned, newEquipped);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DressAsset)) {
            return false;
        }
        DressAsset dressAsset = (DressAsset) obj;
        if (!Intrinsics.areEqual(this.id, dressAsset.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, dressAsset.name)) {
            return false;
        }
        // category, part and source are compared by reference with !=.
        if (this.category != dressAsset.category) {
            return false;
        }
        if (this.part != dressAsset.part) {
            return false;
        }
        if (this.source != dressAsset.source) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, dressAsset.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, dressAsset.previewUrl)) {
            return false;
        }
        if (this.owned != dressAsset.owned) {
            return false;
        }
        return this.equipped == dressAsset.equipped;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, category, part and source with multiplier 31; the three
        // classification fields go through Objects.hashCode, so a null one adds 0.
        int hash = (Objects.hashCode(this.source) + ((Objects.hashCode(this.part) + ((Objects.hashCode(this.category) + Strings.addStringHash(this.id.hashCode() * 31, 31, this.name)) * 31)) * 31)) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        int hash2 = (hash + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String previewUrl = this.previewUrl;
        // Finishes with the two URLs, owned and equipped, in the same order equals checks them.
        return Boolean.hashCode(this.equipped) + Strings.addBooleanHash((hash2 + (previewUrl != null ? previewUrl.hashCode() : 0)) * 31, 31, this.owned);
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.startBuilder("DressAsset(id=", this.id, ", name=", this.name, ", category=");
        sb.append(this.category);
        sb.append(", part=");
        sb.append(this.part);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", previewUrl=");
        sb.append(this.previewUrl);
        sb.append(", owned=");
        sb.append(this.owned);
        sb.append(", equipped=");
        return Strings.appendBoolean(sb, this.equipped, ")");
    }
}
