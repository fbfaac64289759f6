package decoration;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that draws over the list's items; drawOver gets the canvas and the list on
 * every draw.
 */
public abstract class CanvasDecoration extends RecyclerView.ItemDecoration {

    public void drawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        drawOver(canvas, recyclerView);
    }
}
