/*
 * Holds the path, paints and shared gradient tables for drawing a soft shadow that fades through
 * three alpha levels of one base colour. setBaseColor derives those three colours and sets
 * shadowPaint, so it must run before the paints are used; the constructor calls it once.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    /**
     * Static arrays are shared by every instance, so a write through one renderer is seen by all;
     * ringColors has one slot per entry of ringStops (four), gradientColors one per entry of
     * gradientStops (three).
     */
    public static final int[] ringColors = new int[4];
    public static final float[] ringStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = new float[]{0.0F, 0.5F, 1.0F};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint = new Paint(4);
    public final Paint spotPaint;
    /**
     * Despite their names, endAlpha, startAlpha and midAlpha hold full ARGB colours, not bare
     * alpha values.
     */
    public int endAlpha;
    public int startAlpha;
    public int midAlpha;

    public ShadowRenderer() {
        this.setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // The copy is made after blurPaint gets its fill style, so spotPaint starts with the same
        // settings.
        this.spotPaint = new Paint(this.blurPaint);
    }

    public final void setBaseColor(int color) {
        // Only the alpha byte is replaced and the RGB of color is kept: 68 for the start, 20 for
        // the middle and 0, fully transparent, for the end.
        this.startAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }
}
