/*
 * Diary event carrying a FlipState, whose toString labels it FlipState(state=…).
 */
package com.ixtabex.carpet.ui.diary;

public final class FlipState2 implements DiaryEvent {

    public final FlipState state;

    public FlipState2(FlipState state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlipState2)) {
            return false;
        }
        // Compares state by reference with ==, not with equals.
        return this.state == ((FlipState2) obj).state;
    }

    public final int hashCode() {
        // state must be non-null because its hashCode is called directly.
        return this.state.hashCode();
    }

    public final String toString() {
        return "FlipState(state=" + this.state + ")";
    }
}
