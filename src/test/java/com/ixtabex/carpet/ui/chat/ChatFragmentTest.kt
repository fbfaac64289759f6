/*
 * Tests text chat on the shell's chat page end to end over the test server's chat socket. It
 * covers the empty-input hint and the login gate, and a reply that is shown, stored in
 * chat_message and played as audio. It also covers the chat emptying on logout, server history
 * merged onto stored turns, a turn refused for lack of energy, and a 401 handshake that stops
 * reconnecting. Each test starts logged out, opens the shell and chat page through ChatHarness,
 * and polls with waitFor, since replies and storage arrive asynchronously.
 */
package com.ixtabex.carpet.ui.chat

import android.app.Application
import app.carpet.UserSessionStore
import app.chat2.ChatMessage
import app.chat2.MessageItem
import app.chat2.MessageRole
import app.dialog.LoginDialogFragment
import app.realtime.ConnectionState
import com.ixtabex.carpet.ui.chat.ChatHarness.idle
import com.ixtabex.carpet.ui.chat.ChatHarness.logIn
import com.ixtabex.carpet.ui.chat.ChatHarness.openChat
import com.ixtabex.carpet.ui.chat.ChatHarness.openShell
import com.ixtabex.carpet.ui.chat.ChatHarness.storedRows
import com.ixtabex.carpet.ui.chat.ChatHarness.waitFor
import com.yimengai.bulu.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestRunner

/** Text chat from the chat page of the shell, over the stand-in server's chat socket (job 21). */
@RunWith(AppTestRunner::class)
class ChatFragmentTest {
    @Before
    fun loggedOut() = ChatHarness.loggedOut()

    /**
     * Only MessageItem entries are messages. Other adapter items are dropped, so the list holds
     * just the chat turns in shown order.
     */
    private fun shown(chat: ChatFragment): List<ChatMessage> =
        chat.messageAdapter.currentList.filterIsInstance<MessageItem>().map { it.message }

    /**
     * The server's reply echoes the sent text inside a fixed sentence, so the tests use it to tell
     * which reply belongs to which turn.
     */
    private fun reply(said: String) = "我听到你说“$said”，我都记住啦！"

    private fun send(chat: ChatFragment, text: String) {
        chat.binding.inputText.setText(text)
        // Clicking the voice wave row frame is what sends the typed text. idle() then lets the
        // main looper handle the click's effects.
        chat.binding.voiceWaveRowFrame.performClick()
        idle()
    }

    @Test(timeout = 60000)
    fun textChatShowsStoresAndSpeaksTheReply() {
        val activity = openShell()
        val chat = openChat(activity)
        val audioBytes = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioBytes.addAndGet(data.size) }

        // Three spaces count as empty input: only the hint toast results, and nothing is sent.
        send(chat, "   ")
        assertEquals(chat.getString(R.string.app_chat_empty_message_hint), ShadowToast.getTextOfLatestToast())

        // Logged out: the login dialog opens and the typed text stays for later.
        send(chat, "你好呀")
        // While logged out, the send opens a LoginDialogFragment as a child of the chat page
        // instead of sending.
        assertTrue(chat.childFragmentManager.fragments.any { it is LoginDialogFragment })
        assertEquals("你好呀", chat.binding.inputText.text.toString())

        logIn(activity)
        // hasPermission turning true shows the chat page saw the login. Only then is the click
        // repeated to send the kept text.
        waitFor("the login to reach the chat page") { chat.hasPermission }
        chat.binding.voiceWaveRowFrame.performClick()
        waitFor("the streamed reply") {
            // Exactly two messages are expected: the user's text first, then the echoed reply.
            shown(chat).map { it.role to it.content } == listOf(MessageRole.USER to "你好呀", MessageRole.BULU to reply("你好呀"))
        }
        assertEquals("", chat.binding.inputText.text.toString())
        val repo = chat.getChatViewModel().chatRepository
        waitFor("the turn in chat_message") {
            // Each row pairs its role with its content plus isLocalPending, so a "false" suffix
            // means the row is confirmed. Stored roles are the strings "user" and "assistant", not
            // MessageRole values.
            storedRows(repo).map { it.role to it.content + it.isLocalPending } == listOf("user" to "你好呀false", "assistant" to reply("你好呀") + "false")
        }
        // Any bytes written to an AudioTrack count as the reply being spoken.
        waitFor("the reply's audio on the player") { audioBytes.get() > 0 }
    }

    /** Job 4: after a logout the chat page shows nothing of the account, nor to the next one. */
    @Test(timeout = 60000)
    fun loggingOutEmptiesTheChatForTheNextAccount() {
        val activity = openShell()
        logIn(activity)
        val chat = openChat(activity)
        send(chat, "只说给我听")
        waitFor("the reply shown") { shown(chat).any { it.content == reply("只说给我听") } }

        // Clearing the local session directly stands in for logging out.
        runBlocking { activity.getMainViewModel().accountRepo.clearLocalSession() }
        waitFor("the chat emptied", seen = { shown(chat).map { it.content } }) { shown(chat).isEmpty() }
        logIn(activity)
        // Waiting for the second account's socket to reach CONNECTED ensures the check below runs
        // after the new session is up.
        waitFor("the next account's socket") { chat.getChatViewModel().chatRepository.connection.value == ConnectionState.CONNECTED }
        idle()
        assertTrue(shown(chat).none { it.content == "只说给我听" })
    }

    @Test(timeout = 60000)
    fun serverHistoryIsMergedOntoTheStoredTurns() {
        val first = openShell()
        logIn(first)
        val chat = openChat(first)
        send(chat, "记住我")
        val repo = chat.getChatViewModel().chatRepository
        // Two rows, neither pending, show the turn is confirmed before the other device's turn is
        // added.
        waitFor("the turn stored") { storedRows(repo).size == 2 && storedRows(repo).none { it.isLocalPending } }
        // A turn made on another device exists only on the server.
        ChatHarness.chatFromAnotherDevice(ChatHarness.token(), 1)

        // A chat page opened again loads v1/chat/history: the other device's turn joins, and the
        // local turn takes its server ids instead of being stored twice.
        val again = openChat(openShell())
        // A fresh shell and chat page load history. On a timeout, seen reports both the shown
        // contents and the stored rows.
        waitFor("the merged history", seen = { shown(again).map { it.content } to storedRows(repo) }) {
            // Both turns fall in the same second, so their order is not asserted.
            shown(again).map { it.content }.sorted() == listOf("记住我", reply("记住我"), "第0句", reply("第0句")).sorted()
        }
        val rows = storedRows(repo)
        // Four rows, not six: the local turn was matched to its server copy rather than stored
        // again, and every row carries a positive server id.
        assertEquals(4, rows.size)
        assertTrue(rows.all { it.serverMsgId > 0 })
    }

    @Test(timeout = 60000)
    fun outOfEnergyEndsTheTurnAndRefreshesEnergy() {
        val activity = openShell()
        logIn(activity)
        val chat = openChat(activity)
        val energy = activity.getMainViewModel().energy
        // A new account starts with a balance of 100.
        waitFor("the energy balance") { energy.value?.balance == 100 }
        // Ten turns from another device spend the balance down to the 0 checked below, so the next
        // send is refused.
        ChatHarness.chatFromAnotherDevice(ChatHarness.token(), 10)

        send(chat, "还在吗")
        waitFor("the 402 message") { ShadowToast.getTextOfLatestToast() == "电量不足，休息一下或补充电量再聊吧" }
        waitFor("the energy refresh") { energy.value?.balance == 0 }
        val repo = chat.getChatViewModel().chatRepository
        // The refused turn is removed from both the screen and storage.
        waitFor("the turn discarded") { shown(chat).isEmpty() && storedRows(repo).isEmpty() }
    }

    @Test(timeout = 60000)
    fun expiredLoginOnTheHandshakeStopsReconnecting() {
        val activity = openShell()
        val chat = openChat(activity)
        val app = RuntimeEnvironment.getApplication() as Application
        val expired = app.getString(R.string.app_common_error_login_expired)
        // A token the server no longer knows: the socket handshake answers 401.
        runBlocking { UserSessionStore.saveToken(app, "expired-token", true) }
        // Requiring a shown toast keeps a null latest toast from being compared.
        waitFor("the login-expired message", seen = { ShadowToast.getTextOfLatestToast() to chat.getChatViewModel().chatRepository.connection.value }) { ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() == expired }

        // The first reconnect would come after 2 s and report again: none comes.
        val toasts = ShadowToast.shownToastCount()
        // The window of 2.6 s is the 2 s reconnect delay plus a 600 ms margin. Idling every 50 ms
        // lets any scheduled reconnect run.
        val end = System.currentTimeMillis() + 2_600
        while (System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        // An unchanged toast count means no reconnect reported the expired login again.
        assertEquals(toasts, ShadowToast.shownToastCount())
        val repo = chat.getChatViewModel().chatRepository
        assertEquals(ConnectionState.DISCONNECTED, repo.connection.value)
        // The 401 leaves the stored token in place; only the connection stops at DISCONNECTED.
        assertFalse(ChatHarness.token().isEmpty())
    }
}
