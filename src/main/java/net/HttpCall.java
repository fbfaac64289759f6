package net;

import requests.DressBinding;

/**
 * A retrofit2.Call as the API callbacks see it: request() is the call's OkHttp request.
 */
public final class HttpCall {
    public final retrofit2.Call call;

    public HttpCall(retrofit2.Call call) {
        this.call = call;
    }

    public DressBinding request() {
        return new DressBinding(call.request());
    }
}
