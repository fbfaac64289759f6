package app.repository

import android.content.Context
import app.carpet.UserSessionStore
import app.di.AppComponent
import app.repository.SessionTestSupport.await
import app.repository.SessionTestSupport.awaitSignInLoads
import app.repository.SessionTestSupport.mainViewModel
import app.repository.SessionTestSupport.newPhone
import app.repository.SessionTestSupport.signIn
import com.ixtabex.carpet.CarpetApplication
import com.yimengai.bulu.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration
import testsupport.AppTestRunner
import testsupport.ServerListener.server

/** Jobs 2-4: sign-in by SMS code, session upkeep, logout and switching account, against the stand-in server. */
@RunWith(AppTestRunner::class)
class AccountSessionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun token(): String? = runBlocking { UserSessionStore.observeUserToken(context).first() }

    @After
    fun closeScreen() = SessionTestSupport.closeScreen()

    @Test(timeout = 60000)
    fun signInWithTheSmsCodeStartsASessionTheMainScreenLoads() {
        val viewModel = mainViewModel()
        val repo = viewModel.accountRepo
        runBlocking { repo.clearLocalSession() }
        val phone = newPhone()

        assertTrue(runBlocking { repo.requestSmsCode(phone) })
        assertEquals(60, repo.countdownRef.value)
        val result = runBlocking { repo.signInWithPhone(phone, server().lastCode(phone)!!) } as SuccessResult

        assertTrue(result.isRegister)
        assertTrue(result.needAdoption)
        assertEquals(0, repo.countdownRef.value)
        assertNotNull(token())
        // the main screen follows the new session: the new user's VIP status and energy arrive
        assertFalse(await("vip status") { viewModel.vipState.value.status }.vip)
        assertEquals(100, await("energy") { viewModel.energy.value }.balance)
        assertEquals(phone, runBlocking { repo.getUserInfo() }!!.mobile)
        // the profile is kept for the screens that observe it
        val stored = runBlocking { UserSessionStore.observeUserInfo(context).first() }!!
        assertEquals(phone, stored.mobile)
        assertTrue(stored.createdAt.isNotBlank())
    }

    @Test(timeout = 60000)
    fun aBadPhoneAWrongCodeAndAResendDuringTheCooldownAreRefused() {
        val repo = mainViewModel().accountRepo
        runBlocking { repo.clearLocalSession() }
        val phone = newPhone()

        // the server's error envelope reaches the caller, and no cooldown starts
        assertFalse(runBlocking { repo.requestSmsCode("12345") })
        assertEquals(0, repo.countdownRef.value)
        assertTrue(runBlocking { repo.requestSmsCode(phone) })
        val code = server().lastCode(phone)!!
        assertFalse(runBlocking { repo.requestSmsCode(phone) })
        assertEquals(code, server().lastCode(phone))

        val wrong = if (code == "000000") "111111" else "000000"
        val error = runBlocking { repo.signInWithPhone(phone, wrong) } as ErrorResult
        assertEquals("验证码错误或已过期", error.message)
        assertNull(token())
        assertEquals(60, repo.countdownRef.value)
    }

    @Test(timeout = 60000)
    fun anExpiredTokenIsRefreshedOnceAndARevokedOneIsRefused() {
        val repo = mainViewModel().accountRepo
        val phone = newPhone()
        assertTrue(signIn(repo, phone).needAdoption)
        assertTrue(runBlocking { repo.completeAdoption() })
        // once adopted, the next sign-in is neither new nor asks for adoption
        val again = signIn(repo, phone)
        assertFalse(again.isRegister || again.needAdoption)
        val old = token()!!
        val history = ((context as CarpetApplication).generatedComponent() as AppComponent).chatHistoryRepo.get()
        val week = 8 * 24 * 3600_000L
        server().advanceTime(week)
        try {
            // the chat history's 4003 refreshes the token once and fetches again with the new one
            assertNotNull(runBlocking { history.fetchHistory(null, 20, true) })
            val renewed = token()!!
            assertNotEquals(old, renewed)

            // the replaced token is revoked: a session still holding it cannot be refreshed
            runBlocking { UserSessionStore.saveToken(context, old, false) }
            assertEquals(false, runBlocking { repo.refreshToken() })
            assertNull(runBlocking { history.fetchHistory(null, 20, true) })
        } finally {
            server().advanceTime(-week)
        }
    }

    /** The launcher's start renews an expired session's token and then loads its pages; a refused one is logged out. */
    @Test(timeout = 60000)
    fun theLauncherStartRefreshesAnExpiredTokenOrLogsTheSessionOut() {
        UserSessionStore.confirmUapp(context)
        signIn(mainViewModel().accountRepo)
        SessionTestSupport.closeScreen(signOut = false)
        val old = token()!!
        val week = 8 * 24 * 3600_000L
        server().advanceTime(week)
        try {
            val viewModel = mainViewModel()
            await("the pages loaded with a renewed token") { viewModel.shopState.value.products.isNotEmpty() }
            assertNotEquals(old, token())
            SessionTestSupport.closeScreen(signOut = false)

            // the replaced token is revoked: the next start logs the session out and says so
            runBlocking { UserSessionStore.saveToken(context, old, false) }
            mainViewModel()
            await("logged out") { token() == null }
            await("the toast") {
                // the toast library shows it after a short delay of the main clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                ShadowToast.getTextOfLatestToast() == context.getString(R.string.app_main_dashboard_refresh_failed)
            }
        } finally {
            server().advanceTime(-week)
        }
    }

    @Test(timeout = 60000)
    fun logoutClearsTheSessionAndThePagesAndAnotherAccountSignsIn() {
        val viewModel = mainViewModel()
        val repo = viewModel.accountRepo
        signIn(repo)
        awaitSignInLoads(viewModel)
        assertNotNull(runBlocking { repo.getUserInfo() })

        assertTrue(runBlocking { viewModel.logout() })
        assertNull(token())
        assertNull(runBlocking { repo.observeSession().first() })
        assertNull(runBlocking { UserSessionStore.observeUserInfo(context).first() })
        assertNull(viewModel.vipState.value.status)
        // the old account's VIP status and energy go with its session
        assertNull(viewModel.vipRepo.vipStatusFlow.value)
        assertNull(viewModel.energy.value)
        assertNull(runBlocking { repo.refreshToken() })

        // switching account: the next user's profile, not the previous one's, is loaded
        val phone = newPhone()
        signIn(repo, phone)
        assertEquals(phone, runBlocking { repo.getUserInfo() }!!.mobile)
    }
}
