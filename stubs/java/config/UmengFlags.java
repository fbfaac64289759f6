package config;

/**
 * Stand-in for the Umeng common SDK's feature flags string (not in the tree): no flag is set, so
 * exception catching stays as the SDK default.
 */
public final class UmengFlags {
    public static String flags = "";

    private UmengFlags() {
    }
}
