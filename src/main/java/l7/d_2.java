package l7;

import com.ixtabex.carpet.car.state.CarDrivingState;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Publishes the driving states of the active source: each one becomes the value of the flow it is
 * built over (the repository's driving state).
 */
public final class d_2 {
    public final MutableStateFlow<CarDrivingState> target;

    public d_2(MutableStateFlow<CarDrivingState> target) {
        this.target = target;
    }

    public void publish(CarDrivingState state) {
        this.target.setValue(state);
    }
}
