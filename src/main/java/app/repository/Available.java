/*
 * Carries the CarDrivingState of an Available room state; equality and hash depend only on that
 * state, so two instances holding equal states count as the same flow value.
 */
package app.repository;

import com.ixtabex.carpet.car.state.CarDrivingState;
import kotlin.jvm.internal.Intrinsics;

public final class Available implements RoomState {

    public final CarDrivingState state;

    public Available(CarDrivingState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Available)) {
            return false;
        }
        Available available = (Available) obj;
        return Intrinsics.areEqual(this.state, available.state);
    }

    @Override
    public final int hashCode() {
        // Dereferences state, so hashing needs a non-null state.
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(state=" + this.state + ")";
    }
}
