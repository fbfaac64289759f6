/*
 * An AppCompat image button that also accepts an ImageSource and hands it to ImageSources.show,
 * which loads the model through Glide and cuts it to the source's shape.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import tech.ixtabex.component.widgets.image.ImageSource;
import tech.ixtabex.component.widgets.image.ImageSources;

/** ImageButton that also takes its image as an ImageSource. */
public class ImageButton extends AppCompatImageButton {

    /** The view's delegated properties; it has none. */
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];

    public ImageButton(Context context) {
        super(context);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageSource(ImageSource source) {
        // A null source clears the image and stops any Glide load for this button; a new source
        // takes the place of the previous request on the same view.
        ImageSources.show(this, source);
    }
}
