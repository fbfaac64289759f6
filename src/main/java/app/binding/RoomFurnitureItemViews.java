package app.binding;

import android.view.View;

/**
 * The views of one item_room_furniture row, looked up once when the row is created: a the
 * ConstraintLayout root, b the initial letter, c the name, d the scene badge and e the thumbnail
 * image.
 */
public final class RoomFurnitureItemViews {
    public View a;
    public View b;
    public View c;
    public View d;
    public View e;
}
