/*
 * Receives a CarDrivingState with its source tag, records the time of GPS-sourced states on the
 * shared GpsClock, then publishes every state through SuspendTask.publishState with the
 * repository, sink and scope.
 */
package app.repository;

import android.os.SystemClock;

import analytics.internal.Coroutines;
import base.Unit;
import clock.GpsClock;
import com.ixtabex.carpet.car.state.CarDrivingState;
import functions.SuspendFunction2;
import kotlin.jvm.internal.Intrinsics;
import jvm.StateScope;

public final class LocationStateHandler implements SuspendFunction2 {

    public final GpsClock gpsClock;

    public final CarDrivingStateRepository drivingStateHandler;

    public final Coroutines sink;

    public final StateScope scope;

    public LocationStateHandler(GpsClock gpsClock, CarDrivingStateRepository drivingStateHandler, Coroutines coroutines, StateScope stateScope) {
        this.gpsClock = gpsClock;
        this.drivingStateHandler = drivingStateHandler;
        this.sink = coroutines;
        this.scope = stateScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CarDrivingState state = (CarDrivingState) obj;
        String str = (String) obj2;
        if (Intrinsics.areEqual(str, "gps")) {
            // elapsedRealtime counts from boot and is not moved by wall-clock changes, so
            // lastGpsAt stays comparable with later readings.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.gpsClock.lastGpsAt = elapsedRealtime;
        }
        // Runs for every source, not only gps.
        SuspendTask.publishState(this.drivingStateHandler, this.sink, this.scope, state, str);
        return Unit.INSTANCE;
    }
}
