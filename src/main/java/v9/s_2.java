package v9;

import kotlin.text.StringsKt;

/**
 * kotlin's text functions under the name the callers use: I is equals(a, b, ignoreCase).
 */
public final class s_2 {
    private s_2() {
    }

    public static boolean I(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
