package com.bumptech.glide.load.data;

/**
 * Glide's DataFetcher under its short name.
 */
public interface d_2 extends DataFetcher<Object> {
}
