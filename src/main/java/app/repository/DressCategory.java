package app.repository;

/** Shop dress category; value is the wire name of dress_category. HIDDEN is never sent. */
public enum DressCategory {
    SUIT("suit"),
    SKIN("skin"),
    CLOTHES("clothes"),
    ACCESSORY("accessory"),
    FURNITURE("furniture"),
    HIDDEN("hidden");

    public final String value;

    DressCategory(String value) {
        this.value = value;
    }
}
