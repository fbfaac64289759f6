package app.floating2

import kotlinx.coroutines.CoroutineScope

/**
 * A start-up job of the floating window (StartupWorker's variant), invoked with the scope that
 * launched it: 1 waits for the model and restores the session, 2 follows the car permission state.
 */
class FloatingLive2dTask(private val owner: FloatingLive2dManager, private val variant: Int) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) = StartupWorker(variant, owner).run()
}
