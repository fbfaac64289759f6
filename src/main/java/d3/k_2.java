package d3;

/**
 * androidx.webkit's WebViewFeatureInternal under its short name: the features the merged adapters
 * check; b is WEB_MESSAGE_ARRAY_BUFFER (payload messages), c is MULTI_PROCESS.
 */
public final class k_2 {
    public static final b_2 b = new b_2("WEB_MESSAGE_ARRAY_BUFFER", 2, "WEB_MESSAGE_ARRAY_BUFFER");
    public static final b_2 c = new b_2("MULTI_PROCESS", 2, "MULTI_PROCESS_QUERY");

    private k_2() {
    }
}
