package e0;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

/**
 * Builds the image view targets that Glide loads into.
 */
public class TargetFactory extends ImageViewTargetFactory {
}
