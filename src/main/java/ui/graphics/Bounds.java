package ui.graphics;

/** A width and a height in pixels. */
public final class Bounds {
    public final int width;
    public final int height;

    public Bounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
