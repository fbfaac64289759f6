/*
 * Adds no behaviour; the constructor only hands Glide's MultiModelLoaderFactory the pool of
 * throwable lists it needs.
 */
package m3;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.List;

/**
 * Glide's MultiModelLoaderFactory under its short name.
 */
public class y extends MultiModelLoaderFactory {
    public y(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }
}
