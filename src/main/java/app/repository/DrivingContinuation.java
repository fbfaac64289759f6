/*
 * Suspension frame for CarDrivingStateRepository.collectState, holding the saved lambda, the
 * resume result and the state label between suspensions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DrivingContinuation extends ContinuationImpl {

    public SuspendLambda cont;

    public Object result;

    public int state;

    public final CarDrivingStateRepository outer;

    public DrivingContinuation(CarDrivingStateRepository carDrivingStateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = carDrivingStateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells collectState this frame is being resumed, which makes the null
        // argument a placeholder.
        this.state |= Integer.MIN_VALUE;
        return this.outer.collectState(null, this);
    }
}
