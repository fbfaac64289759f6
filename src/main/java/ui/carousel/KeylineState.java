/*
 * Pairs a carousel layout manager with a mode and reports an offset of either 0 or the manager's n
 * value, depending on both.
 */
package ui.carousel;

import ui.carousel.CarouselLayoutManager;

public final class KeylineState {
    public CarouselLayoutManager layoutManager;
    public final int keylineIndex;
    public int mode;

    public KeylineState(int i) {
        this.keylineIndex = i;
    }

    /**
     * With mode 0 the manager is never touched, so an instance from the one-argument constructor,
     * whose layoutManager is null, still returns 0.
     */
    public final int getOffset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (!carouselLayoutManager.P0()) {
                    return 0;
                }
                return carouselLayoutManager.n;
        }
    }

    public KeylineState(CarouselLayoutManager carouselLayoutManager, int i) {
        // keylineIndex is 0 for mode 1 and 1 for any other mode.
        this(i == 1 ? 0 : 1);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }
}
