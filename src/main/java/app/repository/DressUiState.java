/*
 * Immutable snapshot of the dress-up screen: the asset and furniture lists, the selected category
 * and ids, and whether a save is running. Most derived queries start from findSelectedAsset, a
 * linear search of assets by selectedAssetId. Together with selectedCategory and saving, they
 * decide the action label, whether a skin can be applied and which outfit model to show.
 * getAssetsInCategory filters assets by selectedCategory. Changes are made by building a new
 * instance through copy$default.
 */
package app.repository;

import com.yimengai.bulu.R;
import a2.Strings;
import a2.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DressUiState {
    /**
     * Every DressAsset across all categories; findSelectedAsset searches it by id and
     * getAssetsInCategory filters it.
     */
    public final List assets;
    public final List furnitureItems;
    public final AssetCategory selectedCategory;
    /**
     * May be null or match no asset; findSelectedAsset then returns null, or the first asset with
     * a null id.
     */
    public final String selectedAssetId;
    public final String selectedFurnitureId;
    public final boolean saving;
    public final String pendingSaveAssetId;

    public DressUiState(List assets, List furnitureItems, AssetCategory selectedCategory, String str, String str2, boolean z, String str3) {
        this.assets = assets;
        this.furnitureItems = furnitureItems;
        this.selectedCategory = selectedCategory;
        this.selectedAssetId = str;
        this.selectedFurnitureId = str2;
        this.saving = z;
        this.pendingSaveAssetId = str3;
    }

    /**
     * A set bit in i keeps the current value and a clear bit takes the argument. For example, i =
     * 95 (127 minus 32) replaces only saving. Only assets, furnitureItems and selectedCategory are
     * null-checked; the ids may be null.
     */
    public static DressUiState copy$default(DressUiState dressUiState, List list, ArrayList arrayList, AssetCategory assetCategory, String str, String str2, boolean z, String str3, int i) {
        List assets = (i & 1) != 0 ? dressUiState.assets : list;
        List furnitureItems = (i & 2) != 0 ? dressUiState.furnitureItems : arrayList;
        AssetCategory selectedCategory = (i & 4) != 0 ? dressUiState.selectedCategory : assetCategory;
        String str4 = (i & 8) != 0 ? dressUiState.selectedAssetId : str;
        String str5 = (i & 16) != 0 ? dressUiState.selectedFurnitureId : str2;
        boolean z2 = (i & 32) != 0 ? dressUiState.saving : z;
        String str6 = (i & 64) != 0 ? dressUiState.pendingSaveAssetId : str3;
        dressUiState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assets, "assets");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(furnitureItems, "furnitureItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedCategory, "selectedCategory");
        return new DressUiState(assets, furnitureItems, selectedCategory, str4, str5, z2, str6);
    }

    /**
     * True only in the SKIN category when the selected asset exists, is owned or equipped, and no
     * save is running. For example, an equipped but unowned skin qualifies, while a missing
     * selection does not.
     */
    public final boolean canApplySkin() {
        if (this.selectedCategory == AssetCategory.SKIN) {
            DressAsset selectedAsset = findSelectedAsset();
            if (selectedAsset != null && (selectedAsset.owned || selectedAsset.equipped) && !this.saving) {
                return true;
            }
        }
        return false;
    }

    /**
     * FURNITURE always gets the equip label, even while saving. Otherwise saving takes precedence;
     * then an equipped selection gets unequip, and anything else, including no selection, gets
     * equip.
     */
    public final int getActionTextRes() {
        if (this.selectedCategory == AssetCategory.FURNITURE) {
            return R.string.app_dress_action_equip;
        }
        if (this.saving) {
            return R.string.app_dress_action_saving;
        }
        DressAsset selectedAsset = findSelectedAsset();
        return selectedAsset != null && selectedAsset.equipped ? R.string.app_dress_action_unequip : R.string.app_dress_action_equip;
    }

    /**
     * Returns a new list in the order of assets; it is empty when no asset has the selected
     * category.
     */
    public final ArrayList getAssetsInCategory() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.assets) {
            if (((DressAsset) obj).category == this.selectedCategory) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Uses the selected asset's own model only when it is an OUTFIT that DressCatalog.isDressAsset
     * accepts. Its id is looked up in dressModelsById, with defaultDressModel used when the id is
     * null or not in the map. Any other selection, or none, defers to findOutfitModel over all
     * assets.
     */
    public final DressModelConfig resolveOutfit() {
        DressAsset findSelectedAsset = findSelectedAsset();
        AssetType assetType = findSelectedAsset != null ? findSelectedAsset.part : null;
        if (assetType == AssetType.OUTFIT) {
            DressCatalog.INSTANCE.getClass();
            // findSelectedAsset cannot be null here, because assetType is OUTFIT only when an
            // asset was found.
            if (DressCatalog.isDressAsset(findSelectedAsset.id)) {
                String str = findSelectedAsset.id;
                DressModelConfig dressModelConfig;
                if (str == null || (dressModelConfig = (DressModelConfig) ((Map) DressCatalog.dressModelsById).get(str)) == null) {
                    dressModelConfig = DressCatalog.defaultDressModel;
                }
                return dressModelConfig;
            }
        }
        return DressCatalog.INSTANCE.findOutfitModel(this.assets);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DressUiState)) {
            return false;
        }
        DressUiState dressUiState = (DressUiState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.assets, dressUiState.assets)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.furnitureItems, dressUiState.furnitureItems)) {
            return false;
        }
        if (this.selectedCategory != dressUiState.selectedCategory) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedAssetId, dressUiState.selectedAssetId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedFurnitureId, dressUiState.selectedFurnitureId)) {
            return false;
        }
        if (this.saving != dressUiState.saving) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pendingSaveAssetId, dressUiState.pendingSaveAssetId);
    }

    /**
     * Returns the first match or null. Because areEqual treats two nulls as equal, a null
     * selectedAssetId matches the first asset whose id is also null.
     */
    public final DressAsset findSelectedAsset() {
        Object obj;
        Iterator it = this.assets.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((DressAsset) obj).id, this.selectedAssetId)) {
                break;
            }
        }
        return (DressAsset) obj;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, null strings
        // counting as 0, so equal states hash alike.
        int hashCode3 = (this.selectedCategory.hashCode() + Strings.combineHash(this.furnitureItems, this.assets.hashCode() * 31, 31)) * 31;
        String str = this.selectedAssetId;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.selectedFurnitureId;
        int combine = Strings.combineBoolean((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.saving);
        String str3 = this.pendingSaveAssetId;
        return combine + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DressUiState(assets=");
        sb.append(this.assets);
        sb.append(", furnitureItems=");
        sb.append(this.furnitureItems);
        sb.append(", selectedCategory=");
        sb.append(this.selectedCategory);
        sb.append(", selectedAssetId=");
        sb.append(this.selectedAssetId);
        sb.append(", selectedFurnitureId=");
        sb.append(this.selectedFurnitureId);
        sb.append(", saving=");
        sb.append(this.saving);
        sb.append(", pendingSaveAssetId=");
        return Strings.finish(sb, this.pendingSaveAssetId, ")");
    }

    /**
     * Empty state: no assets or furniture, SKIN selected, no selection, not saving.
     */
    public DressUiState() {
        this(kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, AssetCategory.SKIN, null, null, false, null);
    }
}
