package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend blocks launched by the screens, picked by kind. Kind 0 reloads the user info through
 * AccountRepository (target); kind 21 asks for the shell login's SMS code; kind 22 orders the
 * shell's recharge pack (target) through MainViewModel (argument); kind 10 refreshes the VIP status
 * through VipStatusRepository (target).
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object argument;
    public int label;

    public SuspendTask(Object argument, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public SuspendTask(int kind, Continuation continuation, Object target) {
        this(null, target, continuation, kind);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask(this.argument, this.target, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // Resumed after the single call below finished.
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        this.label = 1;
        Object value;
        switch (this.kind) {
            case 0:
                value = ((AccountRepository) this.target).getUserInfo(this);
                break;
            case 22:
                // The shell's recharge pack tap: argument is the view model, target the pack id.
                value = ((app.main.MainViewModel) this.argument).orderRechargePack((String) this.target, this);
                break;
            case 21:
                // The shell login gate's "get code": argument is the activity, target the phone.
                value = app.main.ShellLoginSupport.requestShellSmsCode((com.ixtabex.carpet.ui.MainShellActivity) this.argument, (String) this.target, this);
                break;
            default:
                value = ((VipStatusRepository) this.target).fetchVipStatus(null, this);
                break;
        }
        if (value == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /** Publishes state as the repository's driving state; source names where it came from (gps, motion). */
    public static void publishState(CarDrivingStateRepository repository, analytics.internal.Coroutines sink, jvm.StateScope scope, com.ixtabex.carpet.car.state.CarDrivingState state, String source) {
        repository.getDrivingState().setValue(state);
    }

    /** Publishes a state of the car source as the repository's driving state. */
    public static void publishDrivingState(CarDrivingStateRepository repository, l7.d_2 logger, m9.q clock, com.ixtabex.carpet.car.state.CarDrivingState state, String source) {
        repository.getDrivingState().setValue(state);
    }

    /** Starts the motion fallback into the repository's driving state, unless the one in fallbackRef still runs. */
    public static void startFallbackDetection(m9.t_2 fallbackRef, m9.t_2 registrationRef, CarDrivingStateRepository repository, m9.s_2 lastSignalTime, da.w_2 scope, c4.m_2 signalState, l7.d_2 logger, m9.q clock, String reason) {
        Object running = fallbackRef.a;
        if (running instanceof kotlinx.coroutines.Job && ((kotlinx.coroutines.Job) running).isActive()) {
            return;
        }
        timber.log.Timber.Forest.i("[CarDrivingStateRepository] Start fallback detection (" + reason + ")", new Object[0]);
        fallbackRef.a = androidx.lifecycle.l0_2.motion(scope, repository, state -> {
            repository.getDrivingState().setValue(state);
            return Unit.INSTANCE;
        });
    }

    /** A location fix: its time is kept, and one with a speed is sent on as an Available driving state. */
    public static void handleLocation(sensors.SpeedSink dispatcher, java.util.concurrent.atomic.AtomicLong lastFixTime, java.util.concurrent.atomic.AtomicBoolean fixReceived, channels.ProviderCallback callback, android.location.Location location) {
        lastFixTime.set(android.os.SystemClock.elapsedRealtime());
        fixReceived.set(true);
        if (dispatcher != null) {
            dispatcher.onLocation(location);
        }
        if (location.hasSpeed()) {
            callback.trySend(new Available(new com.ixtabex.carpet.car.state.CarDrivingState(com.ixtabex.carpet.car.state.CarGearName.NEUTRAL, location.getSpeed())));
        }
    }
}
