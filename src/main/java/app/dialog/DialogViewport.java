/*
 * Immutable record of a viewport's width and height plus an orientation flag, with value-based
 * equals, hashCode and toString. isLandscape is stored as given and is neither derived from nor
 * checked against the width and height.
 */
package app.dialog;

public final class DialogViewport {
    public final int width;
    public final int height;
    public final boolean isLandscape;

    public DialogViewport(int width, int height, boolean isLandscape) {
        this.width = width;
        this.height = height;
        this.isLandscape = isLandscape;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogViewport)) return false;
        
        DialogViewport that = (DialogViewport) other;
        return this.width == that.width && 
               this.height == that.height && 
               this.isLandscape == that.isLandscape;
    }

    @Override
    public final int hashCode() {
        // Example: width 1080, height 2400, not landscape gives 1080*31 + 2400 = 35880, then
        // 35880*31 + 1237 (Boolean.hashCode(false)) = 1113517.
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        return 31 * result + Boolean.hashCode(isLandscape);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DialogViewport(");
        sb.append("width=").append(width).append(", ");
        sb.append("height=").append(height).append(", ");
        sb.append("isLandscape=").append(isLandscape);
        sb.append(")");
        return sb.toString();
    }
}
