package v9;

import kotlin.text.StringsKt;

/**
 * kotlin's text functions under the name the callers use: R is contains(text, other, ignoreCase),
 * W is firstOrNull, d0 is isBlank, q0/r0 are trim.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static Character W(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    public static boolean d0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replaceRange(text, start, end, replacement). */
    public static CharSequence j0(int start, int end, CharSequence text, CharSequence replacement) {
        return StringsKt.replaceRange(text, start, end, replacement);
    }

    public static CharSequence q0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
