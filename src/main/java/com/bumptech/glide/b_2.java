package com.bumptech.glide;

import android.view.View;

/**
 * Glide's entry point under its short name: d(view) is Glide.with(view).
 */
public final class b_2 {
    private b_2() {
    }

    public static p d(View view) {
        return new p(Glide.with(view));
    }

    /** Glide's RequestManagerRetriever for the context (Glide.get(context)'s); c(context) is get. */
    public static Retriever b(android.content.Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** A RequestManagerRetriever under its short name: c(context) is get(context). */
    public static final class Retriever {
        public final com.bumptech.glide.manager.RequestManagerRetriever retriever;

        Retriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public p c(android.content.Context context) {
            return new p(retriever.get(context));
        }
    }
}
