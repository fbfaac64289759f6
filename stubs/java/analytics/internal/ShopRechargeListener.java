package analytics.internal;

/**
 * Stand-in for the Umeng common SDK's names of its marker files in the app's files directory (not
 * in the tree).
 */
public final class ShopRechargeListener {
    public static final String initFile = ".um_init_file";
    public static final String beaconFile = ".um_beacon_file";

    private ShopRechargeListener() {
    }
}
