package t3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * Glide's GifOptions under its short name: b is DISABLE_ANIMATION.
 */
public final class j {
    public static final Option<Boolean> b = GifOptions.DISABLE_ANIMATION;

    private j() {
    }
}
