package preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.carpet.UserSessionStore
import kotlin.coroutines.Continuation

/**
 * The DataStore edit that sets one flag to true (PersistFlagRetry.kt): key 5 onboarding complete,
 * 6 room location permission requested, 7 room privacy confirmed, 8 UAPP confirmed. [value] is the
 * flag's value, true for every caller.
 */
fun PreferenceUpdate(value: Int, continuation: Continuation<*>?, key: Int): suspend (MutablePreferences) -> Unit = { preferences ->
    val flag = when (key) {
        5 -> UserSessionStore.onboardingCompleteKey
        6 -> UserSessionStore.roomLocationPermissionKey
        7 -> UserSessionStore.roomPrivacyConfirmKey
        else -> UserSessionStore.uappConfirmKey
    }
    preferences[flag] = value != 0
}
