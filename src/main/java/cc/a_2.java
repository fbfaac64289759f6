package cc;

/**
 * An image to load under its short name: b what Glide loads (bitmap, drawable, uri, url or
 * resource id), c the shape to cut it to (oc.a_2 or oc.b_2).
 */
public final class a_2 extends b_2 {
    public final Object b;
    public final Object c;

    public a_2(Object model, Object shape) {
        this.b = model;
        this.c = shape;
    }
}
