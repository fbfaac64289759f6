package app.carpet

import android.content.Context
import app.repository.UserInfo
import kotlinx.coroutines.sync.withLock

/**
 * Saves [initialUserInfo] under the session lock unless the session is logged out,
 * then clears the privacy confirmation once the save succeeded.
 */
class UserInfoSaver(
    private val initialUserInfo: UserInfo,
    private val appContext: Context,
) {

    suspend fun run() {
        // Encoded before taking the lock, so serialization does not lengthen the time the lock is
        // held.
        val newUserInfoJson = UserSessionStore.ioDispatcher.encodeToString(UserInfo.serializer(), initialUserInfo)
        UserSessionStore.mutex.withLock {
            // A logout that took the lock first wins: no user info is written back.
            if (UserSessionStore.loggedOutState.value) return
            UserSessionStore.userInfoState.value = newUserInfoJson
            val ok = UserSessionStore.updatePreference(
                appContext,
                "saveUserInfo",
                retryOnFailure = true,
            ) { it.copy(userInfoJson = newUserInfoJson) }
            // Rechecked because the flag can change during the suspending save.
            if (ok && !UserSessionStore.loggedOutState.value) {
                UserSessionStore.privacyConfirmedState.value = false
            }
        }
    }
}
