@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.carpet.UserSessionStore
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// The names SuspendSwitchFunction reads the session store, DataStore states and Json under.

/** The stored app language tag. */
internal val UserSessionStore.languageKey: Preferences.Key<String> get() = appLanguageKey

/** Whether the user agreement was accepted. */
internal val UserSessionStore.agreementAcceptedKey: Preferences.Key<Boolean> get() = uappConfirmKey

/** Whether the first-run guide was shown. */
internal val UserSessionStore.guideShownKey: Preferences.Key<Boolean> get() = onboardingCompleteKey

/** Keys the store itself does not write; an absent key reads as unset. */
internal val UserSessionStore.floatingWindowEnabledKey: Preferences.Key<Boolean> get() = booleanPreferencesKey("floating_window_enabled")
internal val UserSessionStore.userIdKey: Preferences.Key<String> get() = stringPreferencesKey("user_id")
internal val UserSessionStore.nicknameKey: Preferences.Key<String> get() = stringPreferencesKey("nickname")
internal val UserSessionStore.autoLoginKey: Preferences.Key<Boolean> get() = booleanPreferencesKey("auto_login")

/** Json.decodeFromString with the arguments in the callers' order. */
internal fun <T> Json.b(string: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, string)

/** The exception of a failed read. */
internal val ReadException<*>.b: Throwable get() = readException

/** The data of a successful read. */
internal val Data<*>.b: Any? get() = value
