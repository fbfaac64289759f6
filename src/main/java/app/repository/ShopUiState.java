/*
 * Immutable state for a shop screen: the diamond balance, the product and recharge lists, the
 * daily reward, the selected tab, dress category and product, and three busy flags. copy$default
 * derives an updated state from an existing one by bitmask. visibleProducts filters the products
 * by the selected tab and dress category and returns a new list, leaving the stored list
 * unchanged. Equality and hashing cover all ten fields.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

// UI state of the shop screen.
public final class ShopUiState {
    public final boolean loading;

    public final int diamondBalance;

    /**
     * Each element is cast to ShopProduct in visibleProducts, so an element of any other type
     * throws ClassCastException there.
     */
    public final List products;

    public final List rechargePacks;

    public final DailyDiamondReward dailyDiamondReward;

    public final ShopTab selectedTab;

    public final DressCategory selectedDressCategory;

    /**
     * The only field that is expected to be null: the default state has no selected product, and
     * hashCode maps null to 0.
     */
    public final String selectedProductId;

    public final boolean processing;

    public final boolean claimingDailyDiamond;

    /**
     * Performs no null checks itself. copy$default checks five fields after merging, so a null
     * list passes direct construction but fails in a copy.
     */
    public ShopUiState(boolean loading, int diamondBalance, List products, List rechargePacks, DailyDiamondReward dailyDiamondReward, ShopTab selectedTab, DressCategory selectedDressCategory, String selectedProductId, boolean processing, boolean claimingDailyDiamond) {
        this.loading = loading;
        this.diamondBalance = diamondBalance;
        this.products = products;
        this.rechargePacks = rechargePacks;
        this.dailyDiamondReward = dailyDiamondReward;
        this.selectedTab = selectedTab;
        this.selectedDressCategory = selectedDressCategory;
        this.selectedProductId = selectedProductId;
        this.processing = processing;
        this.claimingDailyDiamond = claimingDailyDiamond;
    }

    /**
     * Mask bits, where a set bit keeps the existing value: 1 loading, 2 diamondBalance, 4
     * products, 8 rechargePacks, 16 dailyDiamondReward, 32 selectedTab, 64 selectedDressCategory,
     * 128 selectedProductId, 256 processing, 512 claimingDailyDiamond. Example: mask 767 (1023
     * minus 256) with processing=true changes only processing.
     */
    public static ShopUiState copy$default(ShopUiState shopUiState, boolean loading, int diamondBalance, List products, List rechargePacks, DailyDiamondReward dailyDiamondReward, ShopTab selectedTab, DressCategory selectedDressCategory, String selectedProductId, boolean processing, boolean claimingDailyDiamond, int mask) {
        if ((mask & 1) != 0) {
            loading = shopUiState.loading;
        }
        if ((mask & 2) != 0) {
            diamondBalance = shopUiState.diamondBalance;
        }
        if ((mask & 4) != 0) {
            products = shopUiState.products;
        }
        if ((mask & 8) != 0) {
            rechargePacks = shopUiState.rechargePacks;
        }
        if ((mask & 16) != 0) {
            dailyDiamondReward = shopUiState.dailyDiamondReward;
        }
        if ((mask & 32) != 0) {
            selectedTab = shopUiState.selectedTab;
        }
        if ((mask & 64) != 0) {
            selectedDressCategory = shopUiState.selectedDressCategory;
        }
        if ((mask & 128) != 0) {
            selectedProductId = shopUiState.selectedProductId;
        }
        if ((mask & 256) != 0) {
            processing = shopUiState.processing;
        }
        if ((mask & 512) != 0) {
            claimingDailyDiamond = shopUiState.claimingDailyDiamond;
        }
        // The checks run after merging, so a null argument is fine whenever its bit is set,
        // because the kept value replaces it. selectedProductId is never checked and may stay
        // null.
        Intrinsics.checkNotNullParameter(products, "products");
        Intrinsics.checkNotNullParameter(rechargePacks, "rechargePacks");
        Intrinsics.checkNotNullParameter(dailyDiamondReward, "dailyDiamondReward");
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        Intrinsics.checkNotNullParameter(selectedDressCategory, "selectedDressCategory");
        return new ShopUiState(loading, diamondBalance, products, rechargePacks, dailyDiamondReward, selectedTab, selectedDressCategory, selectedProductId, processing, claimingDailyDiamond);
    }

    // Products shown for the selected tab (and, for dress products, the selected dress category), sorted.
    public final List visibleProducts() {
        // A fresh list on every call, which the filter fills in the order of the source list.
        Collection filtered = new ArrayList();
        for (Object element : ShopUiState.this.products) {
            ShopProduct product = (ShopProduct) element;
            boolean visible = false;
            // Tabs are matched by their ordinals: first the selected tab, then the product's own tab.
            switch (ShopUiState.this.selectedTab.ordinal()) {
                // Under selected ordinal 0, a product with tab ordinal 0 is filtered by dress
                // category, one with tab ordinal 1 is always shown, and one with tab ordinal 2 is
                // never shown.
                case 0: {
                    switch (product.tab.ordinal()) {
                        case 0: {
                            switch (ShopUiState.this.selectedDressCategory) {
                                // The SKIN category matches by id, not by the product's own
                                // category. Example: dress_panda is shown, while dress_pajamas is
                                // hidden because dressAssetIds lacks it.
                                case SKIN: {
                                    String assetId = product.id;
                                    // Throws if a product reaching this branch has a null id.
                                    Intrinsics.checkNotNullParameter(assetId, "assetId");
                                    visible = DressCatalog.dressAssetIds.contains(assetId);
                                    break;
                                }
                                default: {
                                    // For any category other than SKIN, only products whose
                                    // dressCategory is exactly the selected one are shown; enum
                                    // constants compare by identity.
                                    visible = product.dressCategory == ShopUiState.this.selectedDressCategory;
                                    break;
                                }
                            }
                            break;
                        }
                        case 1: {
                            visible = true;
                            break;
                        }
                        case 2: {
                            break;
                        }
                        // Reached only if ShopTab has more than three constants, whose ordinals
                        // have no case here.
                        default: {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    break;
                }
                case 1: {
                    // Under selected ordinal 1, only products tagged RESOURCE are shown, whatever
                    // their dress category.
                    visible = product.tab == ShopTab.RESOURCE;
                    break;
                }
                // Under selected ordinal 2, no product is shown, so the method returns an empty
                // list.
                case 2: {
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // Kept elements are added in source order; the original element is added, not the cast
            // reference.
            if (visible) {
                filtered.add(element);
            }
        }
        // sortedWith returns a new list and is stable, so equal elements keep their filtered
        // order.
        // The comparator of the build is not in the tree; an all-equal one keeps the server order.
        return CollectionsKt.sortedWith(filtered, (java.util.Comparator<Object>) (first, second) -> 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (ShopUiState.this == other) {
            return true;
        }
        if (!(other instanceof ShopUiState)) {
            return false;
        }
        ShopUiState shopUiState = (ShopUiState) other;
        // Fields are compared in declaration order. The lists go through Intrinsics.areEqual,
        // which uses List.equals and so compares them element by element.
        if (ShopUiState.this.loading != shopUiState.loading) {
            return false;
        }
        if (ShopUiState.this.diamondBalance != shopUiState.diamondBalance) {
            return false;
        }
        if (!Intrinsics.areEqual(ShopUiState.this.products, shopUiState.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(ShopUiState.this.rechargePacks, shopUiState.rechargePacks)) {
            return false;
        }
        if (!Intrinsics.areEqual(ShopUiState.this.dailyDiamondReward, shopUiState.dailyDiamondReward)) {
            return false;
        }
        if (ShopUiState.this.selectedTab != shopUiState.selectedTab) {
            return false;
        }
        if (ShopUiState.this.selectedDressCategory != shopUiState.selectedDressCategory) {
            return false;
        }
        if (!Intrinsics.areEqual(ShopUiState.this.selectedProductId, shopUiState.selectedProductId)) {
            return false;
        }
        if (ShopUiState.this.processing != shopUiState.processing) {
            return false;
        }
        return ShopUiState.this.claimingDailyDiamond == shopUiState.claimingDailyDiamond;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, with
        // selectedProductId null mapped to 0.
        int result = Boolean.hashCode(ShopUiState.this.loading);
        result = result * 31 + Integer.hashCode(ShopUiState.this.diamondBalance);
        result = result * 31 + ShopUiState.this.products.hashCode();
        result = result * 31 + ShopUiState.this.rechargePacks.hashCode();
        result = result * 31 + ShopUiState.this.dailyDiamondReward.hashCode();
        result = result * 31 + ShopUiState.this.selectedTab.hashCode();
        result = result * 31 + ShopUiState.this.selectedDressCategory.hashCode();
        result = result * 31 + (ShopUiState.this.selectedProductId == null ? 0 : ShopUiState.this.selectedProductId.hashCode());
        result = result * 31 + Boolean.hashCode(ShopUiState.this.processing);
        return result * 31 + Boolean.hashCode(ShopUiState.this.claimingDailyDiamond);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShopUiState(loading=" + ShopUiState.this.loading + ", diamondBalance=" + ShopUiState.this.diamondBalance + ", products=" + ShopUiState.this.products + ", rechargePacks=" + ShopUiState.this.rechargePacks + ", dailyDiamondReward=" + ShopUiState.this.dailyDiamondReward + ", selectedTab=" + ShopUiState.this.selectedTab + ", selectedDressCategory=" + ShopUiState.this.selectedDressCategory + ", selectedProductId=" + ShopUiState.this.selectedProductId + ", processing=" + ShopUiState.this.processing + ", claimingDailyDiamond=" + ShopUiState.this.claimingDailyDiamond + ')';
    }

    public ShopUiState() {
        // Default state: not loading, balance 0, empty lists, a new DailyDiamondReward, the DRESS
        // tab with the SKIN category, no selected product, and both flags false.
        this(false, 0, EmptyList.INSTANCE, EmptyList.INSTANCE, new DailyDiamondReward(), ShopTab.DRESS, DressCategory.SKIN, null, false, false);
    }
}
