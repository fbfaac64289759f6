package y3;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default request options of the Glide context.
 */
public class Registry extends RequestOptions {
}
