package ui.graphics;

/** Where scaled content sits in a view: its top edge and its size in pixels. */
public final class ContentBounds {
    public final int top;
    public final int width;
    public final int height;

    public ContentBounds(int top, int width, int height) {
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
