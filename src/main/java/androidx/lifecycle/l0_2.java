package androidx.lifecycle;

import app.repository.CarDrivingStateRepository;
import app.repository.LocationStateHandler;
import app.repository.SensorDrivingDetector;
import com.ixtabex.carpet.car.state.CarDrivingState;
import com.ixtabex.carpet.car.state.CarGearName;

import jvm.TextureOptions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The motion fallback of the driving state: while no location speed comes, the accelerometer tells
 * whether the car moves (2.5 m/s while moving, else 0, in NEUTRAL).
 */
public final class l0_2 {
    private l0_2() {
    }

    /** Starts the motion fallback into handler (as "motion") unless the one in slot still runs. */
    public static void h(TextureOptions slot, CarDrivingStateRepository repository, CoroutineScope scope, LocationStateHandler handler, String reason) {
        Job running = (Job) slot.value;
        if (running != null && running.isActive()) {
            return;
        }
        timber.log.Timber.Forest.i("[CarDrivingStateRepository] Start motion fallback (" + reason + ")", new Object[0]);
        slot.value = motion(scope, repository, state -> handler.invoke(state, "motion"));
    }

    /** Launches in scope the collection of the motion detector's states into publish. */
    public static Job motion(CoroutineScope scope, CarDrivingStateRepository repository, Function1<CarDrivingState, Object> publish) {
        Flow<Boolean> moving = new SensorDrivingDetector(repository.context).movingStates();
        FlowCollector<Boolean> collector = (value, continuation) -> {
            publish.invoke(new CarDrivingState(CarGearName.NEUTRAL, value ? 2.5f : 0f));
            return Unit.INSTANCE;
        };
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (launched, continuation) -> moving.collect(collector, continuation);
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
