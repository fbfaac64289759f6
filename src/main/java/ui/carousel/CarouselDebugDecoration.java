/*
 * A debug overlay for a carousel RecyclerView: after the items are drawn, it strokes one line per
 * entry in keylines, using a paint whose width comes from a dimension resource. Each line runs
 * along the edge at coordinate 0, vertical or horizontal depending on the layout manager's O0()
 * result. The line's extent comes from the layout manager's KeylineState q, whose mode decides
 * whether padding is left out. The RecyclerView must use ui.carousel.CarouselLayoutManager,
 * because drawOver casts to it.
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import ui.carousel.CarouselLayoutManager;
import com.yimengai.bulu.R;

import decoration.CanvasDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends CanvasDecoration {
    /**
     * One Paint is reused for every line, and drawOver changes its width and color on each call.
     */
    public final Paint keylinePaint = new Paint();
    public final List keylines;

    public CarouselDebugDecoration() {
        // keylines is created as an unmodifiable view, so entries cannot be added through it.
        this.keylines = Collections.unmodifiableList(new ArrayList());
        this.keylinePaint.setStrokeWidth(5.0f);
        this.keylinePaint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        Canvas canvas2 = canvas;
        // On each draw, the resource width replaces the 5-pixel width set in the constructor.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.keylinePaint;
        paint.setStrokeWidth(dimension);
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            // blend of magenta toward blue at fraction 0
            float inverseFraction = 1.0f - 0.0f;
            paint.setColor(Color.argb((int) ((((float) Color.alpha(-65281)) * inverseFraction) + (((float) Color.alpha(-16776961)) * 0.0f)), (int) ((((float) Color.red(-65281)) * inverseFraction) + (((float) Color.red(-16776961)) * 0.0f)), (int) ((((float) Color.green(-65281)) * inverseFraction) + (((float) Color.green(-16776961)) * 0.0f)), (int) ((inverseFraction * ((float) Color.blue(-65281))) + (0.0f * ((float) Color.blue(-16776961))))));
            // The layout manager is fetched and cast again for each bound. A layout manager of any
            // other type makes the cast throw ClassCastException.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).O0()) {
                KeylineState keylineState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int top;
                // In mode 0 the vertical line starts at y 0 and ends at o. In other modes it spans
                // from paddingTop to o minus paddingBottom, so with paddingTop 8, o 400 and
                // paddingBottom 8 the line runs from 8 to 392.
                switch (keylineState.mode) {
                    case 0:
                        top = 0;
                        break;
                    default:
                        top = keylineState.layoutManager.getPaddingTop();
                        break;
                }
                float startY = (float) top;
                KeylineState keylineState2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int bottom;
                switch (keylineState2.mode) {
                    case 0:
                        bottom = keylineState2.layoutManager.o;
                        break;
                    default:
                        CarouselLayoutManager layoutManager = keylineState2.layoutManager;
                        bottom = layoutManager.o - layoutManager.getPaddingBottom();
                        break;
                }
                canvas2.drawLine(0.0f, startY, 0.0f, (float) bottom, paint);
            } else {
                KeylineState keylineState3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int left;
                // The horizontal case swaps which mode drops padding: mode 0 spans from
                // paddingLeft to n minus paddingRight, and other modes span from 0 to n.
                switch (keylineState3.mode) {
                    case 0:
                        left = keylineState3.layoutManager.getPaddingLeft();
                        break;
                    default:
                        left = 0;
                        break;
                }
                float startX = (float) left;
                KeylineState keylineState4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int right;
                switch (keylineState4.mode) {
                    case 0:
                        CarouselLayoutManager layoutManager = keylineState4.layoutManager;
                        right = layoutManager.n - layoutManager.getPaddingRight();
                        break;
                    default:
                        right = keylineState4.layoutManager.n;
                        break;
                }
                canvas2.drawLine(startX, 0.0f, (float) right, 0.0f, paint);
            }
        }
    }
}
