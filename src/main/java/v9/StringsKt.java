package v9;

/**
 * kotlin.text.StringsKt under its short name: r0 is trim, d0 isBlank.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static CharSequence r0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean d0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
