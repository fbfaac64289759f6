package app.repository

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import android.os.SystemClock
import com.ixtabex.carpet.car.CarSourceRegistration
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarGearName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.sqrt

/** The log calls of the driving-state code: p warns, j informs, g logs an error. */
internal object DrivingLog {
    val a: DrivingLog get() = this

    fun p(message: String) = Logger.warn(message)

    fun j(message: String) = Logger.info(message)

    fun g(error: Throwable?, message: String) = Logger.error(error, message)
}

/** Where a driving state comes from: the car, the location speed, or the motion detector. */
enum class SignalSource { CAR, GPS, MOTION }

/** One value shared by the collector's loops. */
class BroadcastBuffer<T>(@Volatile var value: T)

/** The car source's registration; before any registration there is no signal. */
val BroadcastBuffer<CarSourceRegistration?>.carSourceRegistration: CarSourceRegistration
    get() = value ?: CarSourceRegistration(gearRegistered = false, speedRegistered = false)

/** The car registration and when each source last gave an event (elapsedRealtime; Long.MIN_VALUE: never). */
class SourceState {
    @Volatile var carRegistration = CarSourceRegistration(gearRegistered = false, speedRegistered = false)
    @Volatile var carSourceLastEventTime = Long.MIN_VALUE
    @Volatile var locationLastEventTime = Long.MIN_VALUE
}

/** The running fallback detection, if any. */
class RetryHolder {
    @Volatile var job: Job? = null
}

/** Publishes the driving states of the active source to the repository. */
class Coroutines(private val repository: CarDrivingStateRepository) {
    fun publish(state: CarDrivingState) {
        repository.drivingState.value = state
        // The floating window's pet follows whether the car moves.
        repository.permissionState.value = CarDrivingStateRepository.isMoving(state)
    }
}

/** The fallback source in use (null: none started). */
class FallbackState {
    @Volatile var source: SignalSource? = null
}

/** Sent by LocationFallbackMonitor when no valid location came for 10 s: switch to the motion detector. */
object EnergyWatchdogState

/** Motion fallback: whether the accelerometer shows movement (acceleration beyond gravity). */
class SensorDrivingDetector(context: Context) {
    private val sensorManager: SensorManager? = SensorHelper(context).sensorManager

    fun movingStates(): Flow<Boolean> = callbackFlow {
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val (x, y, z) = event.values
                trySend(abs(sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) > MOVING_ACCELERATION)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor != null) sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        awaitClose { sensorManager?.unregisterListener(listener) }
    }

    private companion object {
        const val MOVING_ACCELERATION = 1.5f
    }
}

/** Location detection is possible: permission granted and a provider enabled. */
fun LocationProviders.isLocationDrivingDetectionEnabled(): Boolean = hasLocationPermission() && isAnyProviderEnabled()

/** Some provider has a last known location. */
@SuppressLint("MissingPermission")
fun LocationProviders.hasAnyValidLocation(): Boolean = LocationProviders.PROVIDERS.any { provider ->
    runCatching { locationManager?.getLastKnownLocation(provider as String) != null }.getOrDefault(false)
}

/** The car source's raw events: its registration first, then (with a signal) its states until cancelled. */
suspend fun CarDrivingStateRepository.rawEvents(producer: ProducerScope<RegistrationState>) {
    val listener = CarDrivingStateForwarder(producer)
    try {
        val registration = carSource.addDrivingStateListener(listener)
        producer.send(RegisteredState(registration))
        if (registration.hasAnySignal) {
            producer.send(DrivingState(carSource.getDrivingState()))
            awaitCancellation()
        }
        producer.close()
    } finally {
        runCatching { carSource.removeDrivingStateListener(listener) }
            .onFailure { Logger.warn("[CarDrivingStateRepository] Failed to remove driving state listener: ${it.message}") }
    }
}

/** Location updates with a speed, ending with EnergyWatchdogState after 10 s without one. */
@SuppressLint("MissingPermission")
private fun LocationProviders.speedEvents(sourceState: SourceState): Flow<Any> = channelFlow {
    val lastValidAt = AtomicLong(0L)
    val listener = LocationListener { location ->
        if (location.hasSpeed()) {
            val now = SystemClock.elapsedRealtime()
            lastValidAt.set(now)
            sourceState.locationLastEventTime = now
            trySend(location)
        }
    }
    for (provider in LocationProviders.PROVIDERS) {
        if (isProviderEnabled(provider as String)) {
            runCatching { locationManager?.requestLocationUpdates(provider, 1_000L, 0f, listener, Looper.getMainLooper()) }
        }
    }
    launch { LocationFallbackMonitor(SystemClock.elapsedRealtime(), this@channelFlow, AtomicBoolean(false), lastValidAt)() }
    awaitClose { locationManager?.removeUpdates(listener) }
}

/**
 * Starts the fallback unless one runs: the location speed while location works, then the motion
 * detector. A car event cancels it (CarDrivingStateCollector.applyRaw).
 */
internal fun startFallbackDetection(
    sensorDetector: BroadcastBuffer<SensorDrivingDetector?>,
    carSourceRegistration: BroadcastBuffer<CarSourceRegistration?>,
    repository: CarDrivingStateRepository,
    pendingRetry: RetryHolder,
    scope: CoroutineScope,
    sourceState: SourceState,
    events: Coroutines,
    reactionCount: FallbackState,
    reason: String,
) {
    if (pendingRetry.job?.isActive == true) return
    Logger.info("[CarDrivingStateRepository] Start fallback detection ($reason), car signal=${carSourceRegistration.carSourceRegistration.hasAnySignal}")
    pendingRetry.job = scope.launch {
        val settings = repository.settings
        if (settings.isLocationDrivingDetectionEnabled()) {
            reactionCount.source = SignalSource.GPS
            settings.speedEvents(sourceState).takeWhile { it !== EnergyWatchdogState }.collect { location ->
                events.publish(CarDrivingState(CarGearName.NEUTRAL, (location as Location).speed))
            }
        }
        reactionCount.source = SignalSource.MOTION
        val detector = sensorDetector.value ?: SensorDrivingDetector(settings.context).also { sensorDetector.value = it }
        detector.movingStates().collect { moving ->
            events.publish(CarDrivingState(CarGearName.NEUTRAL, if (moving) MOTION_SPEED else 0f))
        }
    }
}

/** The speed the motion detector reports while moving: the moving threshold (2.5 m/s). */
private const val MOTION_SPEED = 2.5f
