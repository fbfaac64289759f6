package app.carpet

import android.content.Context
import app.repository.UserInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The DataStore session store: token and user info saving, logout, and the refresh that arrives after logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSessionStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loginTokenIsKeptUntilTheSessionIsCleared() = runBlocking {
        assertEquals(TokenSaveResult.PERSISTED, UserSessionStore.saveToken(context, "token-1", true))
        assertEquals("token-1", UserSessionStore.observeUserToken(context).first())
        val info = UserInfo("", "", "", "", "2026-12-01", 0, "zh-CN", "小明", "", "13800000000", "u1")
        UserSessionStore.saveUserInfo(context, info).join()
        // the new session's info shows, not what the stored value of a previous session held
        assertEquals("小明", UserSessionStore.observeUserInfo(context).first()?.nickname)

        UserSessionStore.clearSession(context)
        assertNull(UserSessionStore.observeUserToken(context).first())
        assertNull(UserSessionStore.observeUserInfo(context).first())
        // a refresh that lands after the logout must not log the user back in
        assertEquals(TokenSaveResult.REJECTED, UserSessionStore.saveToken(context, "token-2", false))
        assertNull(UserSessionStore.observeUserToken(context).first())

        assertEquals(TokenSaveResult.PERSISTED, UserSessionStore.saveToken(context, "token-3", true))
        assertEquals("token-3", UserSessionStore.observeUserToken(context).first())
    }
}
