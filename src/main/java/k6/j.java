package k6;

/**
 * Small helpers called under this name. n posts a toast: the toaster shows the message's text.
 */
public final class j {
    private j() {
    }

    /** Shows the toast's text through the given toast strategy; the token only tags the request. */
    public static void n(hc.f_2 handler, Object token, hc.f_2 strategy, hc.e_2 message) {
        strategy.showToast(message.a);
    }

    /** The item text: the prefix followed by the number (f(5, "0") is "05"). */
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
