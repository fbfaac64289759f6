package tech.ixtabex.component.widgets.image;

/** The shape an image is cut to: a circle, or a rectangle with rounded corners. */
public abstract class ImageShape {

    public static final ImageShape CIRCLE = new Circle();

    public static final class Circle extends ImageShape {
        private Circle() {
        }
    }

    public static final class CornerRadius extends ImageShape {

        public final int radiusPx;

        public CornerRadius(int radiusPx) {
            this.radiusPx = radiusPx;
        }
    }
}
