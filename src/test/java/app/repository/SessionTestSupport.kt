package app.repository

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.carpet.UserSessionStore
import app.main.MainViewModel
import com.ixtabex.carpet.ui.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testsupport.ServerListener
import java.util.concurrent.atomic.AtomicLong

/** Shared steps of the data-layer tests: the main screen's view model, a signed-in user, a paid order. */
internal object SessionTestSupport {
    private val phones = AtomicLong(System.nanoTime() % 90_000_000L)

    private var screen: ActivityController<MainActivity>? = null

    /** Starts the launcher screen and returns its view model, built by the app's DI. */
    fun mainViewModel(): MainViewModel {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen = controller
        return ViewModelProvider(controller.get())[MainViewModel::class.java].also { awaitSessionAtStart(it) }
    }

    /**
     * The view model takes the stored session's first value as the start's (no loads): a test signs
     * in only after that value came, as a person can only sign in once the screen is up.
     */
    fun awaitSessionAtStart(viewModel: MainViewModel) {
        val seen = MainViewModel::class.java.getDeclaredField("sessionSeen").apply { isAccessible = true }
        await("the session at start") { seen.getBoolean(viewModel) }
    }

    /**
     * Closes the screen a test started, so none of its work is left for the next test; unless told
     * to keep it, the session is ended too (the session store outlives the test's application, and
     * the next start would renew it while that test signs in).
     */
    fun closeScreen(signOut: Boolean = true) {
        val controller = screen ?: return
        screen = null
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        if (signOut) runBlocking { UserSessionStore.clearSession(RuntimeEnvironment.getApplication()) }
    }

    /** A phone number no earlier test of this JVM signed in with. */
    fun newPhone(): String = "139" + (10_000_000L + phones.incrementAndGet() % 89_999_999L)

    /** Polls for up to 5 s, idling the main looper, until get gives a value other than null or false. */
    fun <T : Any> await(what: String, millis: Long = 5000, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = get()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Asks for an SMS code and signs in with the code the server sent. */
    fun signIn(repo: AccountRepository, phone: String = newPhone()): SuccessResult = runBlocking {
        repo.requestSmsCode(phone)
        repo.signInWithPhone(phone, ServerListener.server().lastCode(phone)!!) as SuccessResult
    }

    /** Waits until the loads the main screen starts on a sign-in (energy, VIP, shop, check-in) are over. */
    fun awaitSignInLoads(viewModel: MainViewModel) {
        await("sign-in loads") {
            viewModel.energy.value != null && viewModel.vipState.value.status != null && viewModel.vipState.value.plans.isNotEmpty() &&
                viewModel.shopState.value.products.isNotEmpty() && viewModel.dailyCheckinState.value.snapshot != null
        }
        awaitServerQuiet()
    }

    /** Waits until the stand-in server has had no request for half a second: no load is in flight. */
    fun awaitServerQuiet() {
        val stub = ServerListener.server()
        // The server's classes come from the test JVM's loader, not the sandbox's: reached reflectively.
        val server = stub.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(stub)
        val take = server.javaClass.getMethod("takeRequest", Long::class.javaPrimitiveType, java.util.concurrent.TimeUnit::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (take.invoke(server, 250L, java.util.concurrent.TimeUnit.MILLISECONDS) == null) quiet + 1 else 0
        }
    }

    /** The payment provider's callback for an order (what no client sends; only the test pays). */
    fun pay(orderId: String, amountCents: Int, vip: Boolean) {
        val path = if (vip) "v1/vip/subscribe/callback" else "v1/shop/recharge/callback"
        val body = """{"order_id":"$orderId","pay_channel":"alipay","transaction_id":"t-$orderId","paid_amount_cents":$amountCents,"paid_at":"2026-01-01T00:00:00+08:00"}"""
        val request = Request.Builder().url(ServerListener.server().baseUrl() + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }
}
