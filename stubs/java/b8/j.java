package b8;

/**
 * Stand-in for the Umeng common SDK's constants (not in the tree): the SharedPreferences file of
 * its OAID cache.
 */
public final class j {
    public static final String e = "umeng_oaid";

    private j() {
    }
}
