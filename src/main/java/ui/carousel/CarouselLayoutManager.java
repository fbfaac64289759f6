package ui.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Material's carousel layout manager with what the carousel's debug lines and keyline state
 * read: O0() tells a horizontal carousel, P0() a right-to-left layout, n and o are the width and
 * height as of the last layout, and q measures the parent along the carousel's orientation.
 */
public class CarouselLayoutManager extends com.google.android.material.carousel.CarouselLayoutManager {
    public int n;
    public int o;
    public KeylineState q = new KeylineState(this, getOrientation() == RecyclerView.HORIZONTAL ? 1 : 0);

    public CarouselLayoutManager() {
        super();
    }

    public CarouselLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        q = new KeylineState(this, getOrientation() == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    /** isHorizontal(). */
    public final boolean O0() {
        return isHorizontal();
    }

    /** Whether the layout runs right to left. */
    public final boolean P0() {
        return getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** Lays the keylines out again for the current size (what a size change asks for). */
    public final void y0() {
        setCarouselAlignment(getCarouselAlignment());
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        q = new KeylineState(this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        n = getWidth();
        o = getHeight();
        super.onLayoutChildren(recycler, state);
    }
}
