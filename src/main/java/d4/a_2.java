package d4;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Glide's FactoryPools.Factory under its short name: k() creates a new pooled object.
 */
public interface a_2 extends FactoryPools.Factory<Object> {
    Object k();

    @Override
    default Object create() {
        return k();
    }
}
