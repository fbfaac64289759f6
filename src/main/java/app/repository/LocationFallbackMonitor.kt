/*
 * Two independent tasks. invoke checks once per second whether the last activity time held in
 * settings is more than 10 s old. If that value is not positive, it measures from startElapsedTime
 * instead. Once the window is exceeded it sends a single EnergyWatchdogState.
 * refreshOnRecoveryBoundary waits until just past an account's next recovery time and then
 * refreshes the energy account, logging any failure.
 */
package app.repository

import android.os.SystemClock
import app.main.MainViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import app.repository.DrivingLog as d_2
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class LocationFallbackMonitor(
    private val startElapsedTime: Long,
    private val sensorDetector: ProducerScope<in EnergyWatchdogState>,
    private val fallbackEnabled: AtomicBoolean,
    private val settings: AtomicLong,
) {
    suspend operator fun invoke() {
        delay(1_000)
        while (true) {
            val now = SystemClock.elapsedRealtime()
            val lastActiveAt = settings.get()
                .takeIf { it > 0L } ?: startElapsedTime
            val locationWindowExceeded = now - lastActiveAt > 10_000L
            // The motion fallback is signalled only once.
            if (locationWindowExceeded && fallbackEnabled.compareAndSet(false, true)) {
                d_2.a.p(
                    "[LocationDrivingDetector] No valid location for 10000ms; use motion fallback.",
                )
                // trySend does not suspend, so the loop keeps its one-second pace.
                sensorDetector.trySend(EnergyWatchdogState)
            }
            delay(1_000)
        }
    }

    suspend fun refreshOnRecoveryBoundary(energyWatchdog: EnergyAccount?, ChargingMonitor: MainViewModel) {
        val account = energyWatchdog ?: return
        val nextRecoveryAt = account.nextRecoveryAt ?: return
        if (nextRecoveryAt.isBlank()) return

        // An unparsable timestamp returns without waiting or refreshing.
        val recoveryAtMillis = runCatching {
            OffsetDateTime.parse(nextRecoveryAt).toInstant().toEpochMilli()
        }.getOrNull() ?: return
        // Wake one second after the recovery time, but never sooner than one second from now.
        val delayMs = (recoveryAtMillis - System.currentTimeMillis() + 1_000L).coerceAtLeast(1_000L)
        delay(delayMs)

        runCatching {
            ChargingMonitor.energyRepo.refreshAccount()
        }.onFailure { throwable ->
            d_2.a.g(throwable, "[MainViewModel] Failed to refresh energy on recovery boundary.")
        }
    }
}
