/*
 * Immutable result of DisplayScaler.computeWindowProfile, cached per Context and written into
 * DisplayMetrics by applyDisplayProfile. It holds the raw window size, the same size ordered as
 * landscape, and the density values derived from them. Equality covers all seven fields, and the
 * float fields are compared with Float.compare.
 */
package ui.display;

import a2.Strings;

public final class WindowProfile {
    public final int windowWidthPx;
    public final int windowHeightPx;
    /**
     * Larger of the two window sides.
     */
    public final int landscapeWidthPx;
    /**
     * Smaller of the two window sides.
     */
    public final int landscapeHeightPx;
    /**
     * Smaller of the two landscape-to-design ratios, at least 0.1.
     */
    public final float density;
    /**
     * density times 160, rounded, at least 1.
     */
    public final int densityDpi;
    /**
     * density times the font scale clamped to 0.85..1.3.
     */
    public final float scaledDensity;

    public WindowProfile(int windowWidthPx,
                         int windowHeightPx,
                         int landscapeWidthPx,
                         int landscapeHeightPx,
                         float density,
                         int densityDpi,
                         float scaledDensity) {
        this.windowWidthPx = windowWidthPx;
        this.windowHeightPx = windowHeightPx;
        this.landscapeWidthPx = landscapeWidthPx;
        this.landscapeHeightPx = landscapeHeightPx;
        this.density = density;
        this.densityDpi = densityDpi;
        this.scaledDensity = scaledDensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowProfile)) return false;

        WindowProfile that = (WindowProfile) other;
        if (this.windowWidthPx != that.windowWidthPx) return false;
        if (this.windowHeightPx != that.windowHeightPx) return false;
        if (this.landscapeWidthPx != that.landscapeWidthPx) return false;
        if (this.landscapeHeightPx != that.landscapeHeightPx) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(this.density, that.density) != 0) return false;
        if (this.densityDpi != that.densityDpi) return false;
        return Float.compare(this.scaledDensity, that.scaledDensity) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.windowWidthPx);
        result = Strings.hashInt(this.windowHeightPx, result * 31, 31);
        result = Strings.hashInt(this.landscapeWidthPx, result, 31);
        result = Strings.hashInt(this.landscapeHeightPx, result, 31);
        // Float fields go through Float.hashCode, which agrees with the Float.compare used in
        // equals.
        result = (Float.hashCode(this.density) + result) * 31;
        result = Strings.hashInt(this.densityDpi, result, 31);
        return Float.hashCode(this.scaledDensity) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = Strings.startWithInts(this.windowWidthPx, this.windowHeightPx, "WindowProfile(windowWidthPx=", ", windowHeightPx=", ", landscapeWidthPx=");
        Strings.appendFields(sb, this.landscapeWidthPx, ", landscapeHeightPx=", this.landscapeHeightPx, ", density=");
        sb.append(this.density);
        sb.append(", densityDpi=");
        sb.append(this.densityDpi);
        sb.append(", scaledDensity=");
        sb.append(this.scaledDensity);
        sb.append(")");
        return sb.toString();
    }
}
