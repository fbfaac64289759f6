package pc;

import com.bumptech.glide.Glide;

/**
 * Builds the default request options of the Glide context.
 */
public interface ModuleRegistry extends Glide.RequestOptionsFactory {
}
