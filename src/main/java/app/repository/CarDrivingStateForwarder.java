package app.repository;

import com.ixtabex.carpet.car.state.CarDrivingState;
import com.ixtabex.carpet.car.state.CarDrivingStateListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges car listener callbacks into sink, wrapping each state in DrivingState.
 */
public final class CarDrivingStateForwarder implements CarDrivingStateListener {
    public final fa.w_2 sink;

    public CarDrivingStateForwarder(fa.w_2 sharedFlow) {
        this.sink = sharedFlow;
    }

    @Override
    public final void onStateChanged(CarDrivingState drivingState) {
        // A null state is rejected before anything reaches the sink.
        Intrinsics.checkNotNullParameter(drivingState, "state");
        ((fa.v_2) this.sink).h(new DrivingState(drivingState));
    }
}
