package text;

/**
 * Id matching of the shop: a shop product and a dress asset belong together when one id contains
 * the other (e.g. "skin_dress_panda" and "dress_panda").
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** True when text contains part; both must be non-null and part non-empty. */
    public static boolean isRelated(String text, String part) {
        return text != null && part != null && !part.isEmpty() && text.contains(part);
    }
}
