package app.carpet

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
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
                cond = { UserSessionStore.cachedRoomLocationPermissionRequested == true },
                persistedMsg = "[DataStore] In-memory room location permission request state persisted",
            ) {
                // Single attempt per call, since this loop does its own retrying.
                UserSessionStore.updatePreference(context, "setRoomLocationPermissionRequestedRetry", retryOnFailure = false) {
                    it.copy(roomLocationPermissionRequested = true)
                }
            }
            1 -> retry(
                cond = { UserSessionStore.cachedRoomPrivacyConfirm == true },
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

/** One write attempt; retryOnFailure = false leaves the retrying to the caller. */
internal suspend fun UserSessionStore.updatePreference(
    context: Context,
    operation: String,
    retryOnFailure: Boolean,
    transform: (MutablePreferences) -> Unit
): Boolean = updatePreference(context, operation, true) { transform(it) }

/** Sets the given flags to true and the user info JSON (a null argument leaves its entry as it is). */
internal fun MutablePreferences.copy(
    roomLocationPermissionRequested: Boolean? = null,
    roomPrivacyConfirmed: Boolean? = null,
    uappConfirmed: Boolean? = null,
    userInfoJson: String? = null
) {
    roomLocationPermissionRequested?.let { this[UserSessionStore.roomLocationPermissionKey] = it }
    roomPrivacyConfirmed?.let { this[UserSessionStore.roomPrivacyConfirmKey] = it }
    uappConfirmed?.let { this[UserSessionStore.uappConfirmKey] = it }
    userInfoJson?.let { this[UserSessionStore.userInfoKey] = it }
}

/** The retry job of a flag whose write failed: kind 0 room location, 1 room privacy, else UAPP. */
fun FlagPersistRetry(context: Context, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { RetryWithBackoff(kind, context).run() }

/** A write whose edit is a compiled suspend lambda (SessionSaver) taking the preferences. */
internal suspend fun UserSessionStore.updatePreference(
    context: Context,
    operation: String,
    logFailure: Boolean,
    transform: SessionSaver
): Boolean = updatePreference(context, operation, logFailure) { preferences ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform.invoke(preferences, continuation) }
}
