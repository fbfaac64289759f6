package com.bumptech.glide;

import android.widget.ImageView;

/**
 * A RequestBuilder under its short name: E is load, o placeholder, h error, b circleCrop and C
 * into (an ImageView).
 */
public final class l_2 {
    public final RequestBuilder builder;

    public l_2(RequestBuilder builder) {
        this.builder = builder;
    }

    public l_2 E(Object model) {
        return new l_2(this.builder.load(model));
    }

    public l_2 o(int placeholderId) {
        return new l_2((RequestBuilder) this.builder.placeholder(placeholderId));
    }

    public l_2 h(int errorId) {
        return new l_2((RequestBuilder) this.builder.error(errorId));
    }

    public l_2 b() {
        return new l_2((RequestBuilder) this.builder.circleCrop());
    }

    public Object C(ImageView view) {
        return this.builder.into(view);
    }

    /** transition(options), with the options' own factory when one is set. */
    @SuppressWarnings("unchecked")
    public l_2 F(r3.b_2 options) {
        return new l_2(this.builder.transition(options.a != null ? options.transition(options.a) : options));
    }

    /** apply(options). */
    public l_2 a(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return new l_2(this.builder.apply(options));
    }
}
