/*
 * Reacts to RegistrationState events for the car driving-state source, writing into mutable
 * holders it shares with its creator. A RegisteredState records the registration and may start
 * fallback detection; each DrivingState stamps the signal time, drops any held fallback and
 * publishes the state tagged as coming from the car.
 */
package app.repository;

import android.os.SystemClock;

import com.ixtabex.carpet.car.CarSourceRegistration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CarDrivingStateHandler implements ga.j {
    public final m9.t_2 registrationRef;
    public final c4.m_2 signalState;
    public final m9.s_2 lastSignalTime;
    public final m9.t_2 fallbackRef;
    public final CarDrivingStateRepository source;
    public final da.w_2 scope;
    public final l7.d_2 logger;
    public final m9.q clock;

    public CarDrivingStateHandler(m9.t_2 registrationRef, c4.m_2 signalState, m9.s_2 lastSignalTime, m9.t_2 fallbackRef, CarDrivingStateRepository source, da.w_2 scope, l7.d_2 logger, m9.q elapsedRealtime) {
        this.registrationRef = registrationRef;
        this.signalState = signalState;
        this.lastSignalTime = lastSignalTime;
        this.fallbackRef = fallbackRef;
        this.source = source;
        this.scope = scope;
        this.logger = logger;
        this.clock = elapsedRealtime;
    }

    @Override
    public final Object e(Object obj, b9.Continuation continuation) {
        RegistrationState event = (RegistrationState) obj;
        boolean isRegistered = event instanceof RegisteredState;
        m9.q clock = this.clock;
        l7.d_2 logger = this.logger;
        CarDrivingStateRepository repository = this.source;
        m9.t_2 fallbackRef = this.fallbackRef;
        m9.s_2 lastSignalTime = this.lastSignalTime;
        c4.m_2 signalState = this.signalState;
        if (isRegistered) {
            RegisteredState state = (RegisteredState) event;
            CarSourceRegistration carSourceRegistration = state.registration;
            m9.t_2 registrationRef = this.registrationRef;
            // registrationRef is written before fallback detection starts, and detection receives
            // that same holder.
            registrationRef.a = carSourceRegistration;
            Intrinsics.checkNotNullParameter(carSourceRegistration, "registration");
            signalState.c = carSourceRegistration;
            pc.d_2.a.j("[CarDrivingStateRepository] Car listener registration: gear=" + carSourceRegistration.getGearRegistered() + ", speed=" + carSourceRegistration.getSpeedRegistered());
            // When the registration reports no signal at all, fallback detection starts with a
            // failure reason string.
            if (!carSourceRegistration.getHasAnySignal()) {
                SuspendTask.startFallbackDetection(fallbackRef, registrationRef, repository, lastSignalTime, this.scope, signalState, logger, clock, "car listener registration failed");
            }
        } else if (event instanceof DrivingState) {
            // Both holders get one reading of SystemClock.elapsedRealtime(), milliseconds since
            // boot including deep sleep, so they never disagree.
            signalState.a = lastSignalTime.a = SystemClock.elapsedRealtime();
            // A stop is logged only when fallbackRef holds a value whose a() returns true; in
            // every case a held value then gets g(null) and the holder is set to null.
            da.b1_2 fallbackJob = (da.b1_2) fallbackRef.a;
            if (fallbackJob != null && fallbackJob.a()) {
                pc.d_2.a.j("[CarDrivingStateRepository] Stop fallback: fresh car signal");
            }
            da.b1_2 pendingFallback = (da.b1_2) fallbackRef.a;
            if (pendingFallback != null) {
                pendingFallback.g(null);
            }
            fallbackRef.a = null;
            // Published only after the timestamp and fallback clearing, with "car" as the source
            // tag.
            SuspendTask.publishDrivingState(repository, logger, clock, ((DrivingState) event).state, "car");
        } else {
            // Only RegisteredState and DrivingState are handled; any other event type fails with
            // NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
