/*
 * Passes every constructor argument unchanged to Glide's library engine and adds no behaviour of
 * its own.
 */
package j3;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Glide's load engine, which starts loads and manages active and cached resources.
 */
public class Engine extends com.bumptech.glide.load.engine.Engine {

    public Engine(MemoryCache memoryCache, DiskCache.Factory diskCacheFactory, GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, boolean isActiveResourceRetentionAllowed) {
        // The four executors share one type, so swapping two of them would still compile; keep
        // them in the superclass order.
        super(memoryCache, diskCacheFactory, diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, isActiveResourceRetentionAllowed);
    }
}
