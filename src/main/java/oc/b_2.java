package oc;

import tech.ixtabex.component.widgets.image.ImageShape;

/**
 * The rounded-rectangle image shape under its short name: c is the corner radius in pixels.
 */
public final class b_2 extends ImageShape {
    public final int c;

    public b_2(int radiusPx) {
        this.c = radiusPx;
    }
}
