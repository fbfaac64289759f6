package app.repository

import android.Manifest
import android.content.Context
import com.ixtabex.carpet.car.CarSource
import com.ixtabex.carpet.car.setup
import com.ixtabex.carpet.car.state.CarDrivingState
import com.ixtabex.carpet.car.state.CarGearName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger

class CarDrivingStateRepository(
    @JvmField val context: Context
) {
    /**
     * Created on first use of carSource, so building the repository does not create the car
     * source.
     */
    private val carSourceLazy = lazy { CarLibrary.createCarSource(context) }
    private val settingsLazy = lazy { CarLibrary.createLocationProviders(context) }

    val permissionState = MutableStateFlow(false)

    val drivingState = MutableStateFlow(CarDrivingState(CarGearName.NEUTRAL, 0f))

    var permissionGranted: Boolean? = null
    var lastSeenMillis: Long = 0L
    var pendingMessage: String? = null

    /**
     * Completed once the permissions were set up; the driving-state observers wait for it. It
     * stands before init, whose coroutine reads it.
     */
    internal val startupJob = Job()

    init {
        // Single-threaded scope so that state updates run one at a time.
        val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())
        scope.launch {
            warmupDiary()
        }
    }

    val carSource: CarSource get() = carSourceLazy.value
    val settings get() = settingsLazy.value

    suspend fun ensureCarPermissions(
        requestPermissions: suspend (PermissionRequest) -> Boolean
    ): Boolean {
        // A mock source skips car permission setup, and a failed or thrown setup is logged rather
        // than rethrown, except cancellation, which propagates.
        if (!carSource.isMockSource) {
            val result = runCatching {
                carSource.setup { permissions -> requestPermissions(PermissionRequest(permissions)) }
            }
            result.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                Logger.warn("[CarDrivingStateRepository] Car permission setup failed, continue with fallback: ${it.message}")
            }
            val granted = result.getOrNull() ?: false
            Logger.info("[CarDrivingStateRepository] Car permission ready=$granted")
        }

        if (!settings.hasLocationPermission()) {
            val granted = requestPermissions(
                PermissionRequest(
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            )
            // Checks the permission again after the request, because the callback's result alone
            // is not relied on.
            if (!granted || !settings.hasLocationPermission()) {
                Logger.warn("[CarDrivingStateRepository] Location permission denied, using motion fallback.")
            }
        }

        startupJob.complete()
        // Always returns true: a refused car or location permission is only logged, and callers
        // carry on with the fallback.
        return true
    }

    /** Asks for the driving and permission state to be published again (the floating window emits it). */
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    companion object {
        /**
         * Gear alone counts as moving. In NEUTRAL, a speed of 2.5 returns true and 2.4 returns
         * false.
         */
        fun isMoving(state: CarDrivingState): Boolean =
            state.gear == CarGearName.DRIVE || state.gear == CarGearName.REVERSE || state.speed >= 2.5f
    }

    /** Re-entry of the Java frame [DrivingContinuation]: the states are observed by [observeState]. */
    @Suppress("UNUSED_PARAMETER")
    fun collectState(collector: Any?, frame: DrivingContinuation): Any? = noFrameTarget("CarDrivingStateRepository.collectState")

    /** Runs the driving-state observers in [scope]: the car source with its fallback, and the source check. */
    internal fun observeState(scope: CoroutineScope) {
        val collector = CarDrivingStateCollector(
            scope, this, BroadcastBuffer(null), BroadcastBuffer(null), SourceState(), RetryHolder(),
            Coroutines(this), FallbackState(),
        )
        scope.launch { collector.registerCarSource() }
        scope.launch { collector.pollSourceState() }
    }
}
