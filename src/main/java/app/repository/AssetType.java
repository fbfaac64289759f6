package app.repository;

/** Body part a dress asset is worn on; value is the wire name of DressAssetResponse.part. */
public enum AssetType {
    OUTFIT("outfit");

    public final String value;

    AssetType(String value) {
        this.value = value;
    }
}
