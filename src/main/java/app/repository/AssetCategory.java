package app.repository;

/** Wardrobe category of a dress asset; value is the wire name of DressAssetResponse.category. */
public enum AssetCategory {
    SKIN("skin"),
    CLOTHES("clothes"),
    ACCESSORY("accessory"),
    FURNITURE("furniture");

    public final String value;

    AssetCategory(String value) {
        this.value = value;
    }
}
