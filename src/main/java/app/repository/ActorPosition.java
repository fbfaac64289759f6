package app.repository;

/** How a dress asset was obtained; value is the wire name of DressAssetResponse.source. */
public enum ActorPosition {
    DEFAULT("default"),
    SHOP("shop"),
    GIFT("gift");

    public final String value;

    ActorPosition(String value) {
        this.value = value;
    }
}
