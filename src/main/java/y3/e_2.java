package y3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Glide's RequestOptions under its short name. Like the library's options these change this
 * instance and return it: r(option, value) is set, f() dontTransform, b() circleCrop and
 * u(transformation, required) transform (required) or optionalTransform.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class e_2 extends a_2 {
    public a_2 r(Option option, Object value) {
        return (a_2) set(option, value);
    }

    public a_2 f() {
        return (a_2) dontTransform();
    }

    public a_2 b() {
        return (a_2) circleCrop();
    }

    public a_2 u(Transformation<Bitmap> transformation, boolean isRequired) {
        return (a_2) (isRequired ? transform(transformation) : optionalTransform(transformation));
    }
}
