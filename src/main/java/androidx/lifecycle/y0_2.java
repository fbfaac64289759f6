package androidx.lifecycle;

import androidx.core.util.Pools;

/**
 * androidx.core's Pools.Pool under the short name Glide's pooled factories use.
 */
public interface y0_2<T> extends Pools.Pool<T> {
}
