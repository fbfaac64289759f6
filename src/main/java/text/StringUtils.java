package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt under a short name: the blank test and first-character helper the screens
 * call.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** The text padded at the start with '0' up to length characters (padStart). */
    public static String withLength(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    /** The first character, or null for empty text. */
    public static Character firstCharOrNull(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }
}
