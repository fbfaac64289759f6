package updates;

/**
 * The HTTP response that opened or failed a web socket; holds okhttp3's Response, which is final.
 */
public final class UpdateInfo {
    public final okhttp3.Response response;

    public UpdateInfo(okhttp3.Response response) {
        this.response = response;
    }
}
