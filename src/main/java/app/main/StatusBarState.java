/*
 * Immutable snapshot of the status bar that holds its visibility, whether the fullscreen window
 * flag is set, and the system UI visibility bits. Equality, hashing and the text form all use
 * exactly these three fields.
 */
package app.main;

import a2.Strings;


public final class StatusBarState {
    public final boolean fullscreenWindowFlagSet;
    public final int systemUiVisibility;
    public final boolean visible;

    /**
     * The constructor takes systemUiVisibility first, unlike the field order and the toString
     * order, so callers must pass the arguments in this order.
     */
    public StatusBarState(int systemUiVisibility, boolean visible, boolean fullscreenWindowFlagSet) {
        this.visible = visible;
        this.fullscreenWindowFlagSet = fullscreenWindowFlagSet;
        this.systemUiVisibility = systemUiVisibility;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusBarState)) {
            return false;
        }
        StatusBarState statusbarstate = (StatusBarState) obj;
        return this.visible == statusbarstate.visible && this.fullscreenWindowFlagSet == statusbarstate.fullscreenWindowFlagSet && this.systemUiVisibility == statusbarstate.systemUiVisibility;
    }

    public int hashCode() {
        // The hash of visible times 31 is mixed with fullscreenWindowFlagSet through
        // Strings.mixBoolean, and systemUiVisibility is added last.
        int hc = Strings.mixBoolean(Boolean.hashCode(this.visible) * 31, 31, this.fullscreenWindowFlagSet);
        return Integer.hashCode(this.systemUiVisibility) + hc;
    }

    public String toString() {
        return Strings.appendAndClose(new StringBuilder("StatusBarState(visible=").append(this.visible).append(", fullscreenWindowFlagSet=")
                .append(this.fullscreenWindowFlagSet).append(", systemUiVisibility="), this.systemUiVisibility, ")");
    }
}
