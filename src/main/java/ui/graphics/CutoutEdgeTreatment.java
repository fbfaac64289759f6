package ui.graphics;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * An edge with a triangular arrow pointing out of the shape. position (0 to 1) places the arrow's
 * base along the edge, kept inside the edge; style places the tip over the base.
 */
public final class CutoutEdgeTreatment extends EdgeTreatment {
    public final float arrowWidth;
    public final float arrowHeight;
    public final ChatTurnTiming style;
    public final float position;

    public CutoutEdgeTreatment(float arrowWidth, float arrowHeight, ChatTurnTiming style, float position) {
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.style = style;
        this.position = position;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float half = this.arrowWidth / 2.0f;
        float base = Math.max(half, Math.min(length - half, length * this.position));
        float start = base - half;
        float end = base + half;
        float tipX = this.style == ChatTurnTiming.START ? start : this.style == ChatTurnTiming.END ? end : base;
        shapePath.lineTo(start, 0.0f);
        shapePath.lineTo(tipX, -this.arrowHeight * interpolation);
        shapePath.lineTo(end, 0.0f);
        shapePath.lineTo(length, 0.0f);
    }
}
