package app.carpet

import android.content.Context
import kotlin.math.min
import kotlinx.coroutines.delay
import logging.Logger2

/**
 * Persists an in-memory flag selected by [kind], retrying with exponential backoff
 * (250 ms doubling up to 30 s) while the flag is still set.
 */
class RetryWithBackoff(
    private val kind: Int,
    private val context: Context,
) {

    suspend fun run() {
        when (kind) {
            0 -> retry(
                cond = { UserSessionStore.cachedTokenActive == true },
                persistedMsg = "[DataStore] In-memory room location permission request state persisted",
            ) {
                // Single attempt per call, since this loop does its own retrying.
                UserSessionStore.updatePreference(context, "setRoomLocationPermissionRequestedRetry", retryOnFailure = false) {
                    it.copy(roomLocationPermissionRequested = true)
                }
            }
            1 -> retry(
                cond = { UserSessionStore.cachedLoggedOut == true },
                persistedMsg = "[DataStore] In-memory room privacy confirmation persisted",
            ) {
                UserSessionStore.updatePreference(context, "setRoomPrivacyConfirmRetry", retryOnFailure = false) {
                    it.copy(roomPrivacyConfirmed = true)
                }
            }
            else -> retry(
                cond = { UserSessionStore.cachedUappConfirm == true },
                persistedMsg = "[DataStore] In-memory UAPP confirmation persisted",
            ) {
                UserSessionStore.updatePreference(context, "setUAPPConfirmRetry", retryOnFailure = false) {
                    it.copy(uappConfirmed = true)
                }
            }
        }
    }

    private suspend fun retry(
        cond: () -> Boolean,
        persistedMsg: String,
        persist: suspend () -> Boolean,
    ) {
        // Nothing is pending when the flag is not set, so no write happens.
        if (!cond()) return
        var delayMs = 250L
        // Even the first attempt waits 250 ms.
        delay(delayMs)
        while (true) {
            if (persist()) {
                Logger2.log(persistedMsg)
                return
            }
            // Waits run 250, 500, 1000, … 16000, then stay at 30000 because 32000 exceeds the cap.
            delayMs = min(delayMs * 2, 30000L)
            // Stops once the flag is cleared, so a cleared flag is never written back as true.
            if (!cond()) return
            delay(delayMs)
        }
    }
}
