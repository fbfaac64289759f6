/*
 * Immutable UI state for a check-in screen: two busy flags and an optional snapshot, which the
 * no-argument constructor leaves null. copy$default derives new states from an existing one.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckinUiState {
    public final boolean loading;

    public final boolean claiming;

    public final DailyCheckinSnapshot snapshot;

    public DailyCheckinUiState() {
        // The initial state is neither loading nor claiming and has no snapshot.
        this(false, false, null);
    }

    /**
     * Each set bit in mask keeps the field of the given state and ignores the passed argument: bit
     * 1 keeps loading, bit 2 keeps claiming and bit 4 keeps snapshot. Example: mask 5 with
     * claiming=true yields a copy that keeps loading and snapshot and sets claiming to true.
     */
    public static DailyCheckinUiState copy$default(DailyCheckinUiState dailyCheckinUiState, boolean loading, boolean claiming, DailyCheckinSnapshot snapshot, int mask) {
        if ((mask & 1) != 0) {
            loading = dailyCheckinUiState.loading;
        }
        if ((mask & 2) != 0) {
            claiming = dailyCheckinUiState.claiming;
        }
        if ((mask & 4) != 0) {
            snapshot = dailyCheckinUiState.snapshot;
        }
        return new DailyCheckinUiState(loading, claiming, snapshot);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (DailyCheckinUiState.this == other) {
            return true;
        }
        if (!(other instanceof DailyCheckinUiState)) {
            return false;
        }
        DailyCheckinUiState dailyCheckinUiState = (DailyCheckinUiState) other;
        if (DailyCheckinUiState.this.loading != dailyCheckinUiState.loading) {
            return false;
        }
        if (DailyCheckinUiState.this.claiming != dailyCheckinUiState.claiming) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two states that both lack a snapshot compare
        // equal.
        return Intrinsics.areEqual(DailyCheckinUiState.this.snapshot, dailyCheckinUiState.snapshot);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null snapshot adds 0 to the hash, so states without a snapshot hash only by their two
        // flags.
        int iHashCode = (((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.claiming)) * 31) + (DailyCheckinUiState.this.snapshot == null ? 0 : DailyCheckinUiState.this.snapshot.hashCode());
        return iHashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DailyCheckinUiState(loading=" + DailyCheckinUiState.this.loading + ", claiming=" + DailyCheckinUiState.this.claiming + ", snapshot=" + DailyCheckinUiState.this.snapshot + ')';
    }

    public DailyCheckinUiState(boolean loading, boolean claiming, DailyCheckinSnapshot snapshot) {
        this.loading = loading;
        this.claiming = claiming;
        this.snapshot = snapshot;
    }
}
