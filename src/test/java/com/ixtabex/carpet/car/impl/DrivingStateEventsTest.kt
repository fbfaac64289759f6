/*
 * Drives CarSourceImpl.PropEventCallbackImpl directly with CarPropertyValue events and records
 * every CarDrivingState it reports. Nothing is reported until both a gear and a speed are known;
 * after that, each event reports a new state. markUnavailableDefaults supplies a value for a
 * property that cannot be subscribed, so reporting can start without it.
 */
package com.ixtabex.carpet.car.impl

import android.car.VehiclePropertyIds
import android.car.hardware.CarPropertyValue
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarGearName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Gear and speed events from the car's property service turned into driving states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrivingStateEventsTest {
    private val states = mutableListOf<CarDrivingState>()
    private val callback = CarSourceImpl.PropEventCallbackImpl { states.add(it) }

    private fun event(id: Int, value: Any) = callback.onChangeEvent(CarPropertyValue(id, 0, value))

    @Test
    fun stateIsReportedOnceBothGearAndSpeedAreKnown() {
        // Gear alone reports nothing, because the speed is still unknown.
        event(VehiclePropertyIds.GEAR_SELECTION, 8)
        assertEquals(emptyList<CarDrivingState>(), states)
        event(VehiclePropertyIds.PERF_VEHICLE_SPEED, 12.5f)
        // Gear 3 maps to Unknown, and the last speed of 12.5 is kept.
        event(VehiclePropertyIds.GEAR_SELECTION, 3)
        // Two states: one when the speed completed the pair, one for the gear change that
        // followed.
        assertEquals(listOf(CarDrivingState(CarGearName.DRIVE, 12.5f), CarDrivingState(CarGearName.Unknown, 12.5f)), states)
    }

    @Test
    fun speedThatCannotBeSubscribedCountsAsStandingStill() {
        // The unavailable speed counts as 0 m/s, so the first gear event already reports a state.
        callback.markUnavailableDefaults(gearUnavailable = false, speedUnavailable = true)
        // Gear 2 maps to REVERSE.
        event(VehiclePropertyIds.GEAR_SELECTION, 2)
        assertEquals(listOf(CarDrivingState(CarGearName.REVERSE, 0f)), states)
    }
}
