// Stand-in for the Live2D Cubism SDK for Java (view matrix); no registry serves it.
package com.live2d.sdk.cubism.framework.math;

/**
 * A matrix that also keeps the screen rectangle, the largest rectangle the view may show and the
 * allowed scale range.
 */
public class CubismViewMatrix extends CubismMatrix44 {
    private float screenLeft;
    private float screenRight;
    private float screenBottom;
    private float screenTop;
    private float maxLeft;
    private float maxRight;
    private float maxBottom;
    private float maxTop;
    private float maxScale;
    private float minScale;

    public CubismViewMatrix() {
        super();
    }

    public void setScreenRect(float left, float right, float bottom, float top) {
        screenLeft = left;
        screenRight = right;
        screenBottom = bottom;
        screenTop = top;
    }

    public void setMaxScreenRect(float left, float right, float bottom, float top) {
        maxLeft = left;
        maxRight = right;
        maxBottom = bottom;
        maxTop = top;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
