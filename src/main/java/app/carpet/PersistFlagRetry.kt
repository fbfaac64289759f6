package app.carpet

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import preferences.PreferenceUpdate

// Writes the onboarding-complete flag to DataStore; the result is not checked.
private suspend fun persistOnboardingComplete(context: Context) {
    UserSessionStore.updatePreference(context, "setOnboardingComplete", true, PreferenceUpdate(2, null, 5))
}

// If the write fails while the flag is set in memory, a retry job replaces any earlier one.
private suspend fun persistRoomLocationPermissionRequested(context: Context) {
    val persisted = UserSessionStore.updatePreference(
        context,
        "setRoomLocationPermissionRequested",
        true,
        PreferenceUpdate(2, null, 6)
    )
    // A failed write retries only while the flag is still true in memory; if it was cleared
    // meanwhile, the failure is left as is.
    if (!persisted && UserSessionStore.roomLocationPermissionRequested == true) {
        Logger2.logger.warn("[DataStore] Room location permission request state is active in memory; persistence will retry")
        // Cancelling first stops an earlier retry loop from running alongside the new one.
        UserSessionStore.roomLocationPermissionRetryJob?.cancel()
        UserSessionStore.roomLocationPermissionRetryJob =
            UserSessionStore.scope.launch(block = FlagPersistRetry(context, null, 0))
    }
}

// If the write fails while the flag is set in memory, a retry job replaces any earlier one.
private suspend fun persistRoomPrivacyConfirm(context: Context) {
    val persisted = UserSessionStore.updatePreference(
        context,
        "setRoomPrivacyConfirm",
        true,
        PreferenceUpdate(2, null, 7)
    )
    // Same rule as the room location flag: retry only while still confirmed in memory.
    if (!persisted && UserSessionStore.roomPrivacyConfirmed == true) {
        Logger2.logger.warn("[DataStore] Room privacy confirmation is active in memory; persistence will retry")
        UserSessionStore.roomPrivacyConfirmRetryJob?.cancel()
        UserSessionStore.roomPrivacyConfirmRetryJob =
            UserSessionStore.scope.launch(block = FlagPersistRetry(context, null, 1))
    }
}

// If the write fails while the flag is set in memory, a retry job replaces any earlier one.
private suspend fun persistUappConfirm(context: Context) {
    val persisted = UserSessionStore.updatePreference(
        context,
        "setUAPPConfirm",
        true,
        PreferenceUpdate(2, null, 8)
    )
    // Retry only while the UAPP confirmation is still true in memory.
    if (!persisted && UserSessionStore.uappConfirmed == true) {
        Logger2.logger.warn("[DataStore] UAPP confirmation is active in memory; persistence will retry")
        UserSessionStore.uappConfirmRetryJob?.cancel()
        UserSessionStore.uappConfirmRetryJob =
            UserSessionStore.scope.launch(block = FlagPersistRetry(context, null, 2))
    }
}

/**
 * Writes one flag, with a retry job when the write fails: kind 0 onboarding complete, 1 room
 * location permission requested, 2 room privacy confirmed, else UAPP confirmed.
 */
class PersistFlagRetry(
    private val context: Context,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> persistOnboardingComplete(context)
            1 -> persistRoomLocationPermissionRequested(context)
            2 -> persistRoomPrivacyConfirm(context)
            else -> persistUappConfirm(context)
        }
    }
}
