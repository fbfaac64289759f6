package requests;

import tags.TagMap;

/**
 * An OkHttp request as the API callbacks read it: tags holds the request's tags.
 */
public final class DressBinding {
    public final okhttp3.Request request;
    public final Object tags;

    public DressBinding(okhttp3.Request request) {
        this.request = request;
        this.tags = new TagMap(request);
    }
}
