/*
 * Reads the current theme's elevation-overlay settings, its surface color and the screen density
 * once, in the constructor, and keeps them in final fields. The boolean lookup falls back to false
 * and each color lookup falls back to 0 when the theme lacks the attribute. So a theme without
 * these attributes gives a disabled overlay and colors of 0.
 */
package app.elevation;

import android.content.Context;
import com.google.android.material.resources.MaterialAttributes;

import com.yimengai.bulu.R;

import com.google.android.material.color.MaterialColors;

public final class ElevationOverlayConfig {

    /**
     * Math.round of this literal gives 5, fixed when the class is initialised.
     */
    public static final int OVERLAY_ACCENT_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean elevationEnabled;

    /**
     * Display density from the context's resources, the factor that turns dp values into pixels.
     */
    public final float density;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        boolean isEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int colorSurface =
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);

        int colorSurfaceVariant =
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);

        int colorSurface1 = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        float density1 = context.getResources().getDisplayMetrics().density;
        this.elevationEnabled = isEnabled;
        this.overlayColor = colorSurface;
        this.overlayAccentColor = colorSurfaceVariant;
        this.surfaceColor = colorSurface1;
        this.density = density1;
    }
}
