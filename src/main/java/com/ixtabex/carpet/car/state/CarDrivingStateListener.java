/*
 * Callback that receives each new driving state from a car source.
 */
package com.ixtabex.carpet.car.state;

public interface CarDrivingStateListener {

    void onStateChanged(CarDrivingState state);

}
