package app.repository;

/**
 * Shop tab; value is the wire name of ShopProductResponse.tab. ShopUiState.visibleProducts and the
 * tab backgrounds read the ordinals in this order: the dress tab lists resource products (energy
 * packs) beside the dress items.
 */
public enum ShopTab {
    DRESS("dress"),
    RESOURCE("resource"),
    DIAMOND("diamond");

    public final String value;

    ShopTab(String value) {
        this.value = value;
    }
}
