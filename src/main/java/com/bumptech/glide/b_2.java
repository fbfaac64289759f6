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
}
