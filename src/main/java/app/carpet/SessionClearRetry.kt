/*
 * Retries writing the user info entry under the shared session mutex while the session stays
 * logged out, stopping at the first successful write or once logged-out state clears.
 */
package app.carpet

import android.content.Context
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import logging.Logger2

/**
 * Persists a pending session clear with exponential backoff (250 ms doubling up to 30 s)
 * while the session stays logged out.
 */
class SessionClearRetry(private val appContext: Context) {

    suspend fun run() {
        var delayMs = 250L
        if (!UserSessionStore.loggedOutState.value) return
        delay(delayMs)
        while (true) {
            // Rechecking inside the lock means a login between attempts ends the loop without
            // writing.
            val persisted = UserSessionStore.mutex.withLock {
                if (!UserSessionStore.loggedOutState.value) return@withLock true
                UserSessionStore.updatePreference(appContext, "clearUserSessionRetry", retryOnFailure = false) {
                    it.copy(userInfoJson = "")
                }
            }
            if (persisted) {
                Logger2.log("[DataStore] Pending session clear persisted")
                return
            }
            // Waits after the first grow 500, 1000, 2000 ms and so on, capped at 30000.
            delayMs = min(delayMs * 2, 30000L)
            if (!UserSessionStore.loggedOutState.value) return
            delay(delayMs)
        }
    }
}
