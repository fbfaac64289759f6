package com.bumptech.glide;

/**
 * A RequestManager under its short name: j(type) is as(type).
 */
public final class p {
    public final RequestManager manager;

    public p(RequestManager manager) {
        this.manager = manager;
    }

    public l_2 j(Class resourceClass) {
        return new l_2(this.manager.as(resourceClass));
    }
}
