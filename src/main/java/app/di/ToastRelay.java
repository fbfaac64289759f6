package app.di;

/**
 * Posts a toast through the toaster's strategy (the same call as k6.j.n): the strategy shows the
 * message's text; the token only tags the request.
 */
public final class ToastRelay {
    private ToastRelay() {
    }

    public static void post(hc.f_2 handler, Object token, hc.f_2 strategy, hc.e_2 message) {
        k6.j.n(handler, token, strategy, message);
    }
}
