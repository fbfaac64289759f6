package app.repository;

/** Kind of shop product; value is the wire name of product_type. */
public enum ItemSource {
    ASSET("asset"),
    ENERGY_PACK("energy_pack");

    public final String value;

    ItemSource(String value) {
        this.value = value;
    }
}
