package m3;

import com.bumptech.glide.load.model.ModelCache;

/**
 * Glide's ModelCache under its short name (an LRU cache of the given size).
 */
public class p extends ModelCache<Object, Object> {
    public p(long size) {
        super(size);
    }
}
