package app.repository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DiaryWarmupCoroutine(
    private val repository: CarDrivingStateRepository
) {
    /** Waits for the startup job, then runs the state observers in a child scope. */
    suspend fun start() {
        // Observers do not start until the startup job has finished.
        repository.startupJob.join()
        // Returns only after every observer launched in this scope has finished.
        coroutineScope {
            repository.observeState(this)
        }
    }

    /** Clears the permission state after five seconds. */
    suspend fun long() {
        delay(5.seconds)
        repository.permissionState.value = false
    }
}
