package analytics.internal;

/**
 * Stand-in for the Umeng common SDK's lookup of its hidden strings (not in the tree). Nothing is
 * decoded: the key itself is returned.
 */
public final class ItemShopRechargeBinding {
    private ItemShopRechargeBinding() {
    }

    public static String lookup(String key) {
        return key;
    }
}
