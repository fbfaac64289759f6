package net;

/**
 * A retrofit2.Response as the API callbacks read it: rawResponse is the OkHttp response (with
 * isSuccessful) and body the converted body, or null.
 */
public final class HttpResponse {
    public final retrofit2.Response response;
    public final Raw rawResponse;
    public final Object body;

    public HttpResponse(retrofit2.Response response) {
        this.response = response;
        this.rawResponse = new Raw(response.raw());
        this.body = response.body();
    }

    /** The OkHttp response under the retrofit response. */
    public static final class Raw {
        public final okhttp3.Response response;
        public final boolean isSuccessful;

        public Raw(okhttp3.Response response) {
            this.response = response;
            this.isSuccessful = response.isSuccessful();
        }
    }
}
