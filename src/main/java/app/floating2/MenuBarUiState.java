/*
 * Immutable value with what the floating menu bar shows: record mode, expanded flag, subtitle,
 * buluLine, userLine, chat history and a mute flag. equals compares every field and hashCode folds
 * in the same fields in the same order, so equal states hash alike; toString prints all of them.
 */
package app.floating2;

import java.util.List;
import java.util.Objects;

import app.chat2.ChatMessage;

public final class MenuBarUiState {
    public final RecordState mode;
    public final boolean expanded;
    public final String subtitle;
    public final String buluLine;
    public final String userLine;
    /**
     * Compared with List equality, element by element in order, so it depends on
     * ChatMessage.equals; null is allowed.
     */
    public final List<ChatMessage> history;
    public final boolean muted;

    public MenuBarUiState(RecordState mode, boolean expanded, String subtitle, String buluLine, String userLine, List<ChatMessage> history, boolean muted) {
        this.mode = mode;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.buluLine = buluLine;
        this.userLine = userLine;
        this.history = history;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuBarUiState)) {
            return false;
        }
        MenuBarUiState other = (MenuBarUiState) o;
        // mode is compared with != rather than equals, so two distinct RecordState objects count
        // as different even if they would be equal by equals.
        if (mode != other.mode) {
            return false;
        }
        if (expanded != other.expanded) {
            return false;
        }
        if (!Objects.equals(subtitle, other.subtitle)) {
            return false;
        }
        if (!Objects.equals(buluLine, other.buluLine)) {
            return false;
        }
        if (!Objects.equals(userLine, other.userLine)) {
            return false;
        }
        if (!Objects.equals(history, other.history)) {
            return false;
        }
        return muted == other.muted;
    }

    /**
     * Unlike equals, this throws if mode is null. A new
     * field must be added to equals, hashCode and toString alike.
     */
    @Override
    public final int hashCode() {
        int result = mode.hashCode();
        // Each further field is folded in with a multiplier of 31, in the same order as in equals.
        result = result * 31 + Boolean.hashCode(expanded);
        result = result * 31 + Objects.hashCode(subtitle);
        result = result * 31 + Objects.hashCode(buluLine);
        result = result * 31 + Objects.hashCode(userLine);
        result = result * 31 + Objects.hashCode(history);
        return result * 31 + Boolean.hashCode(muted);
    }

    @Override
    public final String toString() {
        // Produces text such as MenuBarUiState(mode=..., expanded=true, ..., muted=false); null
        // strings print as null.
        StringBuilder builder = new StringBuilder("MenuBarUiState(mode=");
        builder.append(mode);
        builder.append(", expanded=");
        builder.append(expanded);
        builder.append(", subtitle=");
        builder.append(subtitle);
        builder.append(", buluLine=");
        builder.append(buluLine);
        builder.append(", userLine=");
        builder.append(userLine);
        builder.append(", history=");
        builder.append(history);
        builder.append(", muted=");
        builder.append(muted);
        builder.append(")");
        return builder.toString();
    }
}
