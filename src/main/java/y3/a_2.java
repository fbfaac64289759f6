package y3;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's BaseRequestOptions under its short name, as the RequestOptions the short-named options
 * extend.
 */
public abstract class a_2 extends RequestOptions {
}
