package c4;

import com.bumptech.glide.util.GlideSuppliers;

/**
 * A supplier that asks the given one once, on the first get(), and keeps the value (GlideSuppliers.memorize).
 */
public final class Lazy<T> implements GlideSuppliers.GlideSupplier<T> {
    private final GlideSuppliers.GlideSupplier<T> supplier;

    public Lazy(GlideSuppliers.GlideSupplier<T> supplier) {
        this.supplier = GlideSuppliers.memorize(supplier);
    }

    @Override
    public T get() {
        return supplier.get();
    }
}
