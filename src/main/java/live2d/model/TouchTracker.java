package live2d.model;

/**
 * Where a touch started and where it is now (raw screen coordinates).
 */
public final class TouchTracker {
    public float currentX;
    public float currentY;
    public float startX;
    public float startY;

    /** Distance from the start point to the current point. */
    public final float distance() {
        float dx = this.currentX - this.startX;
        float dy = this.currentY - this.startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
