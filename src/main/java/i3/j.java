package i3;

import androidx.lifecycle.y0_2;

import c4.i;

/**
 * A decode job as Glide's pooled factory creates it, under its short name: a the disk cache
 * provider it writes through, b the pool it is returned to. Glide's own DecodeJob cannot be built
 * outside its package; the app's loads go through Glide itself.
 */
public final class j {
    public final i a;
    public final y0_2 b;

    public j(i diskCacheProvider, y0_2 pool) {
        this.a = diskCacheProvider;
        this.b = pool;
    }
}
