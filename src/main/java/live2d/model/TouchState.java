package live2d.model;

/**
 * Where a touch on the Live2D view started and where it is now, in view pixels.
 */
public final class TouchState {
    public float lastX;
    public float lastY;
    public float startX;
    public float startY;

    // Distance moved from the start of the touch.
    public final float distance() {
        return (float) Math.hypot(this.lastX - this.startX, this.lastY - this.startY);
    }

    public final float getCurrentX() {
        return this.lastX;
    }

    public final float getCurrentY() {
        return this.lastY;
    }
}
