/*
 * Reacts to each RoomState value from a flow by switching between live location and a fallback
 * path. An Available value cancels the job held in flow and any child job kept in lock, then
 * forwards its CarDrivingState to the LocationStateHandler tagged "gps". IdleState cancels the
 * same job and passes lock, the repository, the fallback scope, the handler and a reason text to a
 * further call. Any other RoomState throws NoWhenBranchMatchedException.
 */
package app.repository;

import base.Unit;
import kotlin.coroutines.Continuation;
import flow.FlowValueSink;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import jvm.TextureOptions;

public final class AvailabilityCollector implements FlowValueSink {

    /**
     * Job cancelled on both branches of emit, whichever state arrives.
     */
    public final Job flow;

    public final LocationStateHandler gpsHandler;

    /**
     * Its value slot holds a child Job, or null once an Available state has cleared it.
     */
    public final TextureOptions lock;

    public final CarDrivingStateRepository owner;

    public final CoroutineScope fallbackFlow;

    public AvailabilityCollector(Job job, LocationStateHandler locationStateHandler, TextureOptions textureOptions, CarDrivingStateRepository carDrivingStateRepository, CoroutineScope coroutineScope) {
        this.flow = job;
        this.gpsHandler = locationStateHandler;
        this.lock = textureOptions;
        this.owner = carDrivingStateRepository;
        this.fallbackFlow = coroutineScope;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        RoomState state = (RoomState) obj;
        boolean isAvailable = state instanceof Available;
        LocationStateHandler locationStateHandler = this.gpsHandler;
        TextureOptions textureOptions = this.lock;
        Job job = this.flow;
        if (isAvailable) {
            job.cancel(null);
            // The child job is cancelled before its slot is cleared, so it is not left running
            // after its reference is dropped.
            Job childJob = (Job) textureOptions.value;
            if (childJob != null) {
                childJob.cancel(null);
            }
            textureOptions.value = null;
            // The "gps" tag makes the handler stamp the GPS clock before it publishes.
            locationStateHandler.invoke(((Available) state).state, "gps");
        } else {
            if (!Intrinsics.areEqual(state, IdleState.instance)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            job.cancel(null);
            CoroutineScope coroutineScope = this.fallbackFlow;
            androidx.lifecycle.l0_2.h(textureOptions, this.owner, coroutineScope, locationStateHandler, "location unavailable");
        }
        return Unit.INSTANCE;
    }
}
