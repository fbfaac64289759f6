package app.util;

/**
 * String joins split out of the log lines: concat puts a number between two texts.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
