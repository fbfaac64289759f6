/*
 * RegistrationState case that wraps a non-null CarDrivingState; equality and hashing delegate to
 * the wrapped value.
 */
package app.repository;

import com.ixtabex.carpet.car.state.CarDrivingState;
import kotlin.jvm.internal.Intrinsics;

public final class DrivingState implements RegistrationState {
    public final CarDrivingState state;

    public DrivingState(CarDrivingState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrivingState)) {
            return false;
        }
        DrivingState drivingState = (DrivingState) other;
        return Intrinsics.areEqual(this.state, drivingState.state);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form begins with State rather than the class name, so log lines read
        // State(state=...).
        return "State(state=" + this.state + ")";
    }
}
