/*
 * Defines a vehicle data source: listeners for driving-state changes, a suspending read of the
 * current state, a mock flag, a way to push a mock state, and the source's setup steps.
 */
package com.ixtabex.carpet.car;

import com.ixtabex.carpet.car.state.CarDrivingState;
import com.ixtabex.carpet.car.state.CarDrivingStateListener;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CarSource {

    boolean isMockSource();

    void setMockDrivingState(CarDrivingState newState);

    CarSourceRegistration addDrivingStateListener(CarDrivingStateListener listener);

    void removeDrivingStateListener(CarDrivingStateListener listener);

    Object getDrivingState(Continuation<? super CarDrivingState> continuation);

    List<CarSourceSetup> provideSetupSteps();

}
