package app.carpet

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preference edit that stores one string: kind 0 the last phone number that logged in, kind 1 the
 * user's avatar selection as JSON. A null value removes the key.
 */
class StringPreferenceEdit(
    private val value: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(preferences: Any?): Any? {
        val key = if (kind == 0) UserSessionStore.lastLoginCellphoneKey else UserSessionStore.userAvatarSelectionKey
        val edited = preferences as MutablePreferences
        if (value == null) edited.remove(key) else edited[key] = value
        return Unit
    }
}
