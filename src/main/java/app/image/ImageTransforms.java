package app.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of the avatar preview: none beyond Glide's defaults, since AvatarHeadImageView
 * scales the image itself.
 */
public final class ImageTransforms extends RequestOptions {
    public static final ImageTransforms DEFAULT = new ImageTransforms();
}
