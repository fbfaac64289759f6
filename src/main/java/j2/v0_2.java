package j2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview's RecyclerView.LayoutParams under its short name.
 */
public class v0_2 extends RecyclerView.LayoutParams {
    public v0_2(int width, int height) {
        super(width, height);
    }
}
