package app.carpet

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import logging.Logger2

/** Retries saving the in-memory token with a backoff that doubles from 250 ms up to 30 s,
 * until it is persisted, the user is logged out, or the in-memory token changes.
 * @param tokenKey Token that must still be the in-memory token for the save to go on.
 * @param cleared Passed on to [SessionSaver].
 */
private suspend fun saveUserTokenRetry(tokenKey: String, context: Context, cleared: Boolean) {
    var backoffMs = 250L
    while (true) {
        // Checked before the delay, so a loop for a stale token or one started after logout ends
        // at once.
        if (UserSessionStore.loggedOutState.value || UserSessionStore.tokenState.value != tokenKey) return
        delay(backoffMs)
        val success = UserSessionStore.mutex.withLock {
            // Checked again under the mutex because state may change during the delay; returning
            // true here ends the loop without writing.
            if (UserSessionStore.loggedOutState.value || UserSessionStore.tokenState.value != tokenKey) return@withLock true
            val persisted = UserSessionStore.updatePreference(
                context,
                "saveUserTokenRetry",
                false,
                SessionSaver(cleared, tokenKey, null, 1)
            )
            // Only drop the in-memory token if it is still the one that was just written.
            if (persisted && !UserSessionStore.loggedOutState.value && UserSessionStore.tokenState.value == tokenKey) {
                UserSessionStore.tokenState.value = null
                Logger2.logger.info("[DataStore] In-memory token persisted")
                return@withLock true
            }
            false
        }
        if (success) return
        // Waits go 250, 500, 1000 … 16000 ms, then stay at 30000.
        backoffMs = minOf(backoffMs * 2, 30_000L)
    }
}
