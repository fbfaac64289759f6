/*
 * Gives a resetter that does nothing to returned objects, and a helper that wraps Glide's
 * FactoryPools.threadSafe to build a synchronized pool of the given size whose new objects come
 * from the factory.
 */
package app.viewmodel;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.FactoryPools.Poolable;

public abstract class ScopeFactory {
    public static final FactoryPools.Resetter<Object> sharedPool = object -> { };

    public static <T extends Poolable> Pools.Pool<T> createHolder(int size, FactoryPools.Factory<T> strategy) {
        return FactoryPools.threadSafe(size, strategy);
    }
}
