package tech.ixtabex.component.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import tech.ixtabex.component.widgets.image.ImageSource;
import tech.ixtabex.component.widgets.image.ImageSources;
import tech.ixtabex.component.widgets.model.AppInfo;

/** The binding adapters of this library's layouts. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows an ImageSource, an AppInfo's icon, or any other Glide model; null clears the image. */
    public static void setImage(ImageView view, Object image) {
        if (image instanceof AppInfo) {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(((AppInfo) image).icon);
        } else if (image == null || image instanceof ImageSource) {
            ImageSources.show(view, (ImageSource) image);
        } else {
            Glide.with(view.getContext()).load(image).into(view);
        }
    }

    public static void loadImage(ImageView view, Object image) {
        setImage(view, image);
    }

    /** Lays a bound container out again after its children changed. */
    public static void applyLayout(View view) {
        view.requestLayout();
    }

    /** Lays a bound text out again after its text changed. */
    public static void updateText(TextView view) {
        view.requestLayout();
    }
}
