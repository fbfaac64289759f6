package oc;

import tech.ixtabex.component.widgets.image.ImageShape;

/**
 * The circle image shape under its short name: the image is cut to a circle.
 */
public final class a_2 extends ImageShape {
}
