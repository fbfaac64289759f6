package v3;

import com.bumptech.glide.Registry;
import com.bumptech.glide.util.GlideSuppliers;

/**
 * Builds Glide's registry when it is first needed.
 */
public interface RegistryFactory extends GlideSuppliers.GlideSupplier<Registry> {
}
