package tech.ixtabex.component.widgets.image;

/** Image given to an ImageView of this library: a model for Glide and the shape to cut it to. */
public final class ImageSource {

    /** What Glide loads: a Bitmap, Drawable, Uri, String url or resource id. */
    public final Object model;

    public final ImageShape shape;

    public ImageSource(Object model, ImageShape shape) {
        this.model = model;
        this.shape = shape;
    }
}
