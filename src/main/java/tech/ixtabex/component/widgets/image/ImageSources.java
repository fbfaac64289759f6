/*
 * Turns an ImageSource's shape into Glide request options, then starts loading the source's model
 * into the view with those options.
 */
package tech.ixtabex.component.widgets.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Shows an ImageSource in an ImageView through Glide; null clears the image. */
public final class ImageSources {

    private ImageSources() {
    }

    public static void show(ImageView view, ImageSource source) {
        if (source == null) {
            // Clearing through Glide stops a load still in flight, which could otherwise set its
            // image after the drawable has been cleared.
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(null);
            return;
        }
        // Options with no transformation remain when the shape is null or is neither known kind,
        // so the image is shown uncut.
        RequestOptions options = new RequestOptions();
        if (source.shape instanceof ImageShape.CornerRadius) {
            // Centre-crops first so the corners are rounded on the cropped image; radiusPx is in
            // pixels, so 16 gives 16-pixel corners on every screen density.
            options = options.transform(new CenterCrop(), new RoundedCorners(((ImageShape.CornerRadius) source.shape).radiusPx));
        } else if (source.shape instanceof ImageShape.Circle) {
            options = options.circleCrop();
        }
        Glide.with(view.getContext()).load(source.model).apply(options).into(view);
    }
}
