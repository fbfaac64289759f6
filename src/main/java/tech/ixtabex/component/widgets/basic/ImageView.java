/*
 * An AppCompat image view that also accepts an ImageSource and hands it to ImageSources.show,
 * which loads the model through Glide and cuts it to its shape.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import tech.ixtabex.component.widgets.image.ImageSource;
import tech.ixtabex.component.widgets.image.ImageSources;

/** ImageView that also takes its image as an ImageSource. */
public class ImageView extends AppCompatImageView {

    /** The view's delegated properties; it has none. */
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageSource(ImageSource source) {
        // A null source clears the image and stops any Glide load for this view; a new source
        // takes the place of the previous request.
        ImageSources.show(this, source);
    }
}
