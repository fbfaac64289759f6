/*
 * Bridges car driving-state callbacks into a coroutine producer, wrapping each new state in a
 * DrivingState and pushing it into the sink channel.
 */
package app.repository;

import com.ixtabex.carpet.car.state.CarDrivingState;
import com.ixtabex.carpet.car.state.CarDrivingStateListener;

import kotlin.jvm.internal.Intrinsics;

public final class CarDrivingStateForwarder implements CarDrivingStateListener {
    public final kotlinx.coroutines.channels.ProducerScope sink;

    public CarDrivingStateForwarder(kotlinx.coroutines.channels.ProducerScope sharedFlow) {
        this.sink = sharedFlow;
    }

    @Override
    public final void onStateChanged(CarDrivingState drivingState) {
        Intrinsics.checkNotNullParameter(drivingState, "state");
        // trySendBlocking blocks the callback thread until the channel accepts the value or
        // closes; the returned result is ignored.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.sink, new DrivingState(drivingState));
    }
}
