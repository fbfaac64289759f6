package v8;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide's RoundedCorners under its short name: rounds the corners by c pixels. RoundedCorners is
 * final, so this does its work through TransformationUtils and takes its cache key from one.
 */
public final class a_2 extends BitmapTransformation implements g3.m_2 {
    public final int c;
    private final RoundedCorners key;

    public a_2(int radius) {
        this.c = radius;
        this.key = new RoundedCorners(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, c);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).c == c;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }
}
