package androidx.car.app;

/**
 * kotlin's NoWhenBranchMatchedException under the short name the event handlers throw.
 */
public final class j extends kotlin.NoWhenBranchMatchedException {
    public j() {
        super();
    }

    /**
     * The error of a non-successful HTTP response (retrofit's HttpException message, "HTTP 404
     * Not Found"), as the API callbacks resume with it.
     */
    public j(net.HttpResponse response) {
        super("HTTP " + response.response.code() + " " + response.response.message());
    }
}
