/*
 * Immutable pixel size of a window or display, kept in its own orientation, with value equality.
 * DisplayScaler builds it from window lookups and feeds it to the profile computation.
 */
package ui.display;

public final class WindowBounds {
    public final int widthPx;
    public final int heightPx;

    public WindowBounds(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowBounds)) return false;
        
        WindowBounds that = (WindowBounds) other;
        if (this.widthPx != that.widthPx) return false;
        return this.heightPx == that.heightPx;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.widthPx);
        // Equals 31 times the width hash plus the height hash, consistent with equals on both
        // fields.
        return Integer.hashCode(this.heightPx) + result * 31;
    }

    @Override
    public final String toString() {
        return "WindowBounds(widthPx=" + this.widthPx + ", heightPx=" + this.heightPx + ")";
    }
}
