package com.ixtabex.carpet.ui.chat

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.carpet.UserSessionStore
import app.chat.ChatMessageEntity
import app.repository.ChatRepository
import app.repository.observeSession
import com.ixtabex.carpet.ui.MainShellActivity
import com.yimengai.bulu.R
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.ServerListener

/** The shell with its chat pages, a signed-in user of the stand-in server, and bounded waits. */
internal object ChatHarness {
    /** Runs the main looper a frame's worth (the Choreographer is paused, so frames need the clock). */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    fun waitFor(what: String, millis: Long = 5_000, seen: () -> Any? = { null }, check: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!check()) {
            if (System.currentTimeMillis() >= end) throw AssertionError("timed out waiting for $what; seen: ${seen()}")
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * The session store keeps its state in the test JVM from one test to the next (and earlier
     * tests' repositories still watch it): each test starts logged out.
     */
    fun loggedOut() {
        runBlocking { UserSessionStore.clearSession(RuntimeEnvironment.getApplication()) }
    }

    fun openShell(): MainShellActivity {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainShellActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The page the shell's NavHost shows now. */
    fun <T : Fragment> page(activity: MainShellActivity, type: Class<T>): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        waitFor(type.simpleName) { host.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(host.childFragmentManager.fragments.first { type.isInstance(it) })
    }

    /** Opens chat as the shell's "go chat" does. */
    fun openChat(activity: MainShellActivity): ChatFragment {
        activity.syncChatFragmentId()
        idle()
        return page(activity, ChatFragment::class.java)
    }

    fun newPhone(): String = "139" + (10_000_000 + (Math.random() * 89_999_999).toLong())

    /** Signs in through the app's own account repository (SMS code from the stand-in server). */
    fun logIn(activity: MainShellActivity, phone: String = newPhone()): String {
        val account = activity.getMainViewModel().accountRepo
        runBlocking {
            assertTrue(account.requestSmsCode(phone))
            account.signInWithPhone(phone, ServerListener.server().lastCode(phone))
        }
        return phone
    }

    fun token(): String = runBlocking { UserSessionStore.observeUserToken(RuntimeEnvironment.getApplication()).first()!! }

    /** The rows stored in chat_message for the repository's current session. */
    fun storedRows(repo: ChatRepository): List<ChatMessageEntity> = runBlocking {
        repo.localStore.observeSession(repo.syncTimestamp.value).first()
    }

    /** Chat turns from another device of the user, straight over the server's chat socket (each spends energy). */
    fun chatFromAnotherDevice(token: String, turns: Int) {
        val done = CountDownLatch(turns)
        val url = ServerListener.server().baseUrl().replaceFirst("http", "ws") + "v1/chat/ws"
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(url).header("Authorization", token).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (text.contains("\"conversation.message.completed\"") || text.contains("\"error\"")) done.countDown()
                }
            })
        repeat(turns) { i ->
            socket.send("{\"event\":\"conversation.message.completed\",\"data\":{\"content\":\"第${i}句\",\"client_msg_id\":\"other-$i\"}}")
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        socket.close(1000, null)
    }
}
