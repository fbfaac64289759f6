/*
 * Keeps car driving events flowing and decides which signal source is active. registerCarSource
 * collects raw events from the repository into applyRaw; when that flow ends or throws anything
 * but cancellation, it starts fallback detection and collects again after 5 s. pollSourceState
 * checks once per second whether car, GPS or motion is current, and starts fallback detection
 * whenever car is not. applyRaw writes the registration and the last event time into the shared
 * sourceState that pollSourceState reads. Neither loop returns normally, so each needs its own
 * coroutine.
 */
package app.repository

import android.os.SystemClock
import com.ixtabex.carpet.car.CarSourceRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import app.repository.DrivingLog as d_2
import java.util.concurrent.CancellationException

/**
 * Collects car-source events forever. When the source fails or stops, starts the fallback detection
 * and retries the registration after 5 s. A second loop checks every second which source is active.
 */
class CarDrivingStateCollector(
    private val scope: CoroutineScope,
    private val repository: CarDrivingStateRepository,
    private val carSourceRegistration: BroadcastBuffer<CarSourceRegistration?>,
    private val sensorDetector: BroadcastBuffer<SensorDrivingDetector?>,
    private val sourceState: SourceState,
    private val pendingRetry: RetryHolder,
    private val events: Coroutines,
    private val reactionCount: FallbackState,
) {

    suspend fun registerCarSource() {
        while (true) {
            try {
                // channelFlow hands its producer scope to repository.rawEvents, and collect
                // returns once that producer finishes, so a normal end also leads to fallback and
                // retry.
                channelFlow { repository.rawEvents(this) }.collect { rawState ->
                    applyRaw(rawState, SignalSource.CAR)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the enclosing scope ends the loop
                // instead of being logged as a source failure.
                throw e
            } catch (e: Throwable) {
                d_2.a.p("[CarDrivingStateRepository] Car source failed, fallback to sensors: ${e.message}")
            }

            // Reached after both a failure and a normal end of the flow, always with the same
            // reason text.
            startFallbackDetection(
                sensorDetector,
                carSourceRegistration,
                repository,
                pendingRetry,
                scope,
                sourceState,
                events,
                reactionCount,
                "car source unavailable",
            )
            // A source that fails at once is therefore retried at most every 5 s.
            delay(5_000)
            d_2.a.j("[CarDrivingStateRepository] Retry car listener registration")
        }
    }

    suspend fun pollSourceState() {
        while (true) {
            // The delay comes first, so the first check happens one second after start.
            delay(1_000)
            val now = SystemClock.elapsedRealtime()
            // GPS can only win when location detection is enabled and a valid location exists.
            val gpsAvailableNow = repository.settings.isLocationDrivingDetectionEnabled() && repository.settings.hasAnyValidLocation()
            // A source counts as active when its last event is at most 10 s old.
            val activeSource = when {
                // Long.MIN_VALUE means no event yet. Example: last car event at 100_000 and now
                // 108_000 gives an age of 8_000, so CAR wins; at now 111_000 the age is 11_000 and
                // GPS is tried next.
                sourceState.carRegistration.hasAnySignal && sourceState.carSourceLastEventTime != Long.MIN_VALUE && now - sourceState.carSourceLastEventTime in 0..10_000L -> SignalSource.CAR
                gpsAvailableNow && sourceState.locationLastEventTime != Long.MIN_VALUE && now - sourceState.locationLastEventTime in 0..10_000L -> SignalSource.GPS
                else -> SignalSource.MOTION
            }
            // Fallback is requested on every tick that is not CAR, including ticks where GPS is
            // current.
            if (activeSource != SignalSource.CAR) {
                val reason = if (carSourceRegistration.carSourceRegistration.hasAnySignal) {
                    "car signal stale"
                } else {
                    "car unavailable"
                }
                startFallbackDetection(
                    sensorDetector,
                    carSourceRegistration,
                    repository,
                    pendingRetry,
                    scope,
                    sourceState,
                    events,
                    reactionCount,
                    reason,
                )
            }
        }
    }

    /** Records a raw car event; a car state is published and stops the fallback detection. */
    private fun applyRaw(rawState: RegistrationState, source: SignalSource) {
        when (rawState) {
            is RegisteredState -> {
                // The registration goes both to sourceState, which pollSourceState checks for
                // hasAnySignal, and to the broadcast buffer for other readers.
                sourceState.carRegistration = rawState.registration
                carSourceRegistration.value = rawState.registration
            }
            is DrivingState -> {
                // This timestamp is what keeps CAR selected in pollSourceState for the next 10 s.
                sourceState.carSourceLastEventTime = SystemClock.elapsedRealtime()
                // A fresh car state cancels any pending retry job and clears the fallback source
                // before the state is published.
                pendingRetry.job?.cancel()
                reactionCount.source = null
                events.publish(rawState.state)
            }
        }
        d_2.a.j("[CarDrivingStateRepository] Raw event from $source: $rawState")
    }
}
