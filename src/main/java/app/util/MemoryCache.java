package app.util;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The pool of byte and int arrays that Glide's decoders reuse.
 */
public interface MemoryCache extends ArrayPool {
}
