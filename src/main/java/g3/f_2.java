package g3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;

/**
 * Glide's MultiTransformation under its short name: applies the transformations in order.
 */
public class f_2 extends MultiTransformation<Bitmap> {
    public f_2(m_2[] transformations) {
        super(transformations);
    }
}
