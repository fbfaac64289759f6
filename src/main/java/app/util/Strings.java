package app.util;

/**
 * The string join helper the list rows call (concat of two parts).
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
