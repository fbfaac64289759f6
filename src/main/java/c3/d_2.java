package c3;

import java.util.WeakHashMap;

/**
 * androidx.webkit's WebViewCompat under its short name; a is the static map its class
 * initialisation creates, read by the feature checks only to load the class.
 */
public final class d_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private d_2() {
    }
}
