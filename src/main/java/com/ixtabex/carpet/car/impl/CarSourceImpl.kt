/*
 * Reads gear selection and vehicle speed from the Android car property service and turns them into
 * driving states, either as a one-time suspending read or as a stream sent to registered
 * listeners. Each listener gets its own callback object. That callback gathers both values in a
 * CurrentValues holder and only notifies the listener once both are known. One-time reads use an
 * async batch request on API 34 and later, and blocking reads on a background dispatcher on older
 * versions. Any missing manager, denied permission or runtime failure falls back to neutral gear
 * at zero speed instead of throwing.
 */
package com.ixtabex.carpet.car.impl

import android.car.Car
import android.car.VehiclePropertyIds
import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.car.hardware.property.Subscription
import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import android.util.Log
import com.ixtabex.carpet.car.CarSource
import com.ixtabex.carpet.car.CarSourceRegistration
import com.ixtabex.carpet.car.CarSourceSetup
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarDrivingStateListener
import com.ixtabex.carpet.car.state.CarGearName
import kotlin.coroutines.resume
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean

class CarSourceImpl(
    private val context: Context,
    car: Car,
) : CarSource {
    private companion object {
        private const val TAG = "CarSourceImpl"

        private val DEFAULT_DRIVING_STATE =
            CarDrivingState(CarGearName.NEUTRAL, 0f)
    }

    /**
     * Resolved on first access. It is null when the service can't be obtained, and callers then
     * fall back: registration reports failure and getDrivingState returns the default.
     */
    private val prop: CarPropertyManager? by lazy {
        try {
            car.getCarManager(Car.PROPERTY_SERVICE) as CarPropertyManager
        } catch (e: SecurityException) {
            Log.w(TAG, "No permission to access car property service", e)
            null
        } catch (e: RuntimeException) {
            Log.w(TAG, "Failed to access car property service", e)
            null
        }
    }

    /**
     * Maps each listener to the callback registered for it. Updates swap in a new persistent map,
     * so a read of value sees a consistent snapshot.
     */
    private val drivingStateListeners =
        MutableStateFlow(persistentMapOf<CarDrivingStateListener, PropEventCallbackImpl>())

    override fun isMockSource(): Boolean = false

    override fun setMockDrivingState(new: CarDrivingState) {
        // do nothing
    }

    /**
     * Holds the latest gear and speed. toDrivingState returns null until both are set; for
     * example, a gear with a null speed yields null and no event.
     */
    class CurrentValues(
        var gear: CarGearName? = null,
        var speedMs: Float? = null,
    ) {
        fun toDrivingState(): CarDrivingState? {
            return CarDrivingState(
                gear = gear ?: return null,
                speed = speedMs ?: return null,
            ) }
    }

    /**
     * One instance per listener, registered for both properties. The two flags record which
     * registrations succeeded, so unregistering only touches those.
     */
    class PropEventCallbackImpl(
        private val listener: CarDrivingStateListener,
    ) : CarPropertyManager.CarPropertyEventCallback {
        var isGearRegistered: Boolean = false
        var isSpeedRegistered: Boolean = false

        private val current = CurrentValues()

        /**
         * Gives a failed property a placeholder so the other property alone can produce states.
         * For example, if speed is unavailable, speed becomes 0f and the first gear event emits. A
         * value that is already set is kept.
         */
        fun markUnavailableDefaults(
            gearUnavailable: Boolean,
            speedUnavailable: Boolean,
        ) {
            if (gearUnavailable) {
                current.gear = current.gear ?: CarGearName.Unknown
            }
            if (speedUnavailable) {
                current.speedMs = current.speedMs ?: 0f
            }
        }

        /**
         * Stores whichever field matches the property id and ignores other ids, then emits only
         * when both fields are set. The casts expect gear as Int and speed as Float.
         */
        override fun onChangeEvent(value: CarPropertyValue<*>?) {
            if (value == null) return
            when (value.propertyId) {
                VehiclePropertyIds.GEAR_SELECTION -> current.gear =
                    (value.value as Int).let { CarGearName.fromProp(it) }
                VehiclePropertyIds.PERF_VEHICLE_SPEED -> current.speedMs =
                    value.value as Float
            }
            current.toDrivingState()?.also {
                listener.onStateChanged(it)
            }
        }

        override fun onErrorEvent(
            propertyId: Int,
            areaId: Int,
        ) {
            Log.e(TAG, "onErrorEvent: $propertyId, $areaId")
        }
    }

    /**
     * Requests both properties in one async call, with callbacks on the main executor. It resumes
     * with the state once both succeed, or with the default on the first failure or exception. The
     * resumed flag keeps later callbacks from resuming the continuation a second time.
     */
    private suspend fun getDrivingStateApi34Impl(prop: CarPropertyManager): CarDrivingState {
        return suspendCancellableCoroutine { cont ->
            val signal = CancellationSignal()
            val resumed = AtomicBoolean(false)
            try {
                prop.getPropertiesAsync(
                    listOf(
                        prop.generateGetPropertyRequest(VehiclePropertyIds.GEAR_SELECTION, 0),
                        prop.generateGetPropertyRequest(VehiclePropertyIds.PERF_VEHICLE_SPEED, 0),
                    ),
                    signal,
                    context.mainExecutor,
                    object : CarPropertyManager.GetPropertyCallback {
                        // Shared across both onSuccess calls. After the first success one field is
                        // still null, so resuming waits for the second.
                        private val current = CurrentValues()

                        override fun onFailure(error: CarPropertyManager.PropertyAsyncError) {
                            Log.w(
                                TAG,
                                "Failed to get car property " + error.propertyId + ": " + error.errorCode,
                            )
                            if (resumed.compareAndSet(false, true)) {
                                cont.resume(DEFAULT_DRIVING_STATE)
                            }
                        }

                        override fun onSuccess(result: CarPropertyManager.GetPropertyResult<*>?) {
                            if (result == null) return
                            when (result.propertyId) {
                                VehiclePropertyIds.GEAR_SELECTION -> current.gear =
                                    (result.value as Int).let { CarGearName.fromProp(it) }

                                VehiclePropertyIds.PERF_VEHICLE_SPEED -> current.speedMs =
                                    result.value as Float
                            }
                            current.toDrivingState()?.let { state ->
                                if (resumed.compareAndSet(false, true)) {
                                    cont.resume(state)
                                }
                            }
                        }
                    },
                )
            } catch (e: SecurityException) {
                Log.w(TAG, "No permission to get car properties", e)
                if (resumed.compareAndSet(false, true)) {
                    cont.resume(DEFAULT_DRIVING_STATE)
                }
            } catch (e: RuntimeException) {
                Log.w(TAG, "Failed to get car properties", e)
                if (resumed.compareAndSet(false, true)) {
                    cont.resume(DEFAULT_DRIVING_STATE)
                }
            }
            // Cancelling the coroutine cancels the pending property request through the signal.
            cont.invokeOnCancellation {
                signal.cancel()
            }
        }
    }

    /**
     * Reads both properties synchronously on Dispatchers.Default so the caller's thread is not
     * blocked. A null value for either property yields the default state.
     */
    private suspend fun getDrivingStateImpl(prop: CarPropertyManager): CarDrivingState {
        return withContext(Dispatchers.Default) {
            try {
                CurrentValues(
                    gear = prop.getProperty<Int>(VehiclePropertyIds.GEAR_SELECTION, 0).value?.let {
                        CarGearName.fromProp(it)
                    },
                    speedMs = prop.getProperty<Float>(VehiclePropertyIds.PERF_VEHICLE_SPEED, 0).value,
                ).toDrivingState() ?: DEFAULT_DRIVING_STATE
            } catch (e: SecurityException) {
                Log.w(TAG, "No permission to read car properties", e)
                DEFAULT_DRIVING_STATE
            } catch (e: RuntimeException) {
                Log.w(TAG, "Failed to read car properties", e)
                DEFAULT_DRIVING_STATE
            }
        }
    }

    private fun getSubscriptions(): List<Subscription> {
        return buildList {
            add(
                Subscription
                    .Builder(VehiclePropertyIds.PERF_VEHICLE_SPEED)
                    .setUpdateRateHz(1f)
                    .build(),
            )
            add(
                Subscription
                    .Builder(VehiclePropertyIds.GEAR_SELECTION)
                    .setUpdateRateHz(0f)
                    .build(),
            )
        }
    }

    /**
     * Returns whether registration succeeded. A null manager or a thrown exception gives false,
     * and exceptions are logged rather than rethrown.
     */
    private fun registerCallback(
        prop: CarPropertyManager?,
        callback: PropEventCallbackImpl,
        propertyId: Int,
        updateRateHz: Float,
        sourceName: String,
    ): Boolean {
        if (prop == null) return false
        return try {
            prop.registerCallback(callback, propertyId, updateRateHz)
            true
        } catch (e: SecurityException) {
            Log.w(TAG, "No permission to register $sourceName callback", e)
            false
        } catch (e: RuntimeException) {
            Log.w(TAG, "Failed to register $sourceName callback", e)
            false
        }
    }

    private fun unregisterCallback(
        callback: PropEventCallbackImpl,
        propertyId: Int,
        sourceName: String,
    ) {
        // For the gear id this requires isGearRegistered, and for the speed id it requires
        // isSpeedRegistered. For example, if speed registration had failed, the speed unregister
        // is skipped.
        val shouldUnregister =
            (propertyId != VehiclePropertyIds.GEAR_SELECTION || callback.isGearRegistered) &&
                (propertyId != VehiclePropertyIds.PERF_VEHICLE_SPEED || callback.isSpeedRegistered)
        if (!shouldUnregister) return
        try {
            // Uses the class-level manager. If it is null, nothing is unregistered.
            prop?.unregisterCallback(callback, propertyId)
        } catch (e: SecurityException) {
            Log.w(TAG, "No permission to unregister $sourceName callback", e)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Failed to unregister $sourceName callback", e)
        }
    }

    override fun addDrivingStateListener(listener: CarDrivingStateListener): CarSourceRegistration {
        // Removing first means that adding the same listener again replaces its earlier callback
        // rather than leaving it registered alongside the new one.
        removeDrivingStateListener(listener)
        val callback = PropEventCallbackImpl(listener)
        callback.isGearRegistered =
            registerCallback(
                prop = prop,
                callback = callback,
                propertyId = VehiclePropertyIds.GEAR_SELECTION,
                updateRateHz = 0f,
                sourceName = "gear selection",
            )
        callback.isSpeedRegistered =
            registerCallback(
                prop = prop,
                callback = callback,
                propertyId = VehiclePropertyIds.PERF_VEHICLE_SPEED,
                updateRateHz = 1f,
                sourceName = "vehicle speed",
            )
        val allFailed = !callback.isGearRegistered && !callback.isSpeedRegistered
        // Must run after both registration attempts. If gear fails but speed succeeds, gear
        // becomes Unknown and the first speed event already produces a state.
        callback.markUnavailableDefaults(!callback.isGearRegistered, !callback.isSpeedRegistered)
        // With no registration at all, the listener receives the default once and is not stored,
        // so a later removal finds nothing to do.
        if (allFailed) {
            listener.onStateChanged(DEFAULT_DRIVING_STATE)
        } else {
            drivingStateListeners.update { it.put(listener, callback) }
        }
        // Reports each property's registration result separately, so callers can tell a partial
        // failure from full success.
        return CarSourceRegistration(
            gearRegistered = callback.isGearRegistered,
            speedRegistered = callback.isSpeedRegistered,
        )
    }

    override suspend fun getDrivingState(): CarDrivingState {
        // Without a manager no query is attempted.
        val prop = prop ?: return DEFAULT_DRIVING_STATE
        return if (Build.VERSION.SDK_INT >= 34) {
            getDrivingStateApi34Impl(prop)
        } else {
            getDrivingStateImpl(prop)
        }
    }

    override fun removeDrivingStateListener(listener: CarDrivingStateListener) {
        // A listener that was never stored, or was already removed, returns here.
        val callback = drivingStateListeners.value[listener] ?: return
        unregisterCallback(callback, VehiclePropertyIds.GEAR_SELECTION, "gear selection")
        unregisterCallback(callback, VehiclePropertyIds.PERF_VEHICLE_SPEED, "vehicle speed")
        // The entry is dropped only after both unregister attempts, so their failures are logged
        // but never keep the listener mapped.
        drivingStateListeners.update { it.remove(listener) }
    }

    /**
     * The only setup step is requesting the speed permission.
     */
    override fun provideSetupSteps(): List<CarSourceSetup> {
        return buildList {
            add(CarSourceSetup.RequestPermissions(listOf(Car.PERMISSION_SPEED)))
        }
    }
}
