package app.repository;

/** Shop tab; value is the wire name of ShopProductResponse.tab. */
public enum ShopTab {
    DRESS("dress"),
    DIAMOND("diamond"),
    RESOURCE("resource");

    public final String value;

    ShopTab(String value) {
        this.value = value;
    }
}
