package g3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Glide's Transformation (of bitmaps) under its short name.
 */
public interface m_2 extends Transformation<Bitmap> {
}
