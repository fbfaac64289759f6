package config;

/**
 * Stand-in for the Umeng common SDK's error-report tags (not in the tree).
 */
public final class ErrorConfig {
    public static final String[] tags = new String[0];

    private ErrorConfig() {
    }
}
