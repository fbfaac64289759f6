package c4;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Glide's DecodeJob.DiskCacheProvider under its short name: a() is getDiskCache.
 */
public interface i {
    DiskCache a();
}
