/*
 * Reports the time left until a fixed expiry to its owner on the main thread, about once a second,
 * until expiry or cancellation.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class CountdownTicker(
    private val expiresAtMillis: Long,
    private val owner: CountdownOwner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val remainingMillis = expiresAtMillis - System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                owner.onCountdownTick(remainingMillis)
            }
            // The owner still gets the zero or negative tick before the loop exits.
            if (remainingMillis <= 0L) {
                break
            }
            delay(1_000)
        }
    }
}
