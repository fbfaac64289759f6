/*
 * Robolectric tests of hold-to-talk on the chat page and of the voice call page. Each test queues
 * the recogniser's next text with NativeNui.setNextResult before the touch or click that starts
 * listening. It then polls with waitFor until the recogniser state, an adapter's message list or
 * the audio player's progress reaches the expected value. signedInChat relies on setUp having
 * cleared the sign-in and granted RECORD_AUDIO. ShadowAudioTrack listeners either count the bytes
 * of a spoken reply or slow its playback down.
 */
package com.ixtabex.carpet.ui.chat

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.chat2.MessageItem
import app.chat2.MessageRole
import app.repository.AsrState
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.NativeNui
import com.ixtabex.carpet.ui.chat.ChatHarness.idle
import com.ixtabex.carpet.ui.chat.ChatHarness.logIn
import com.ixtabex.carpet.ui.chat.ChatHarness.openChat
import com.ixtabex.carpet.ui.chat.ChatHarness.openShell
import com.ixtabex.carpet.ui.chat.ChatHarness.page
import com.ixtabex.carpet.ui.chat.ChatHarness.waitFor
import com.ixtabex.carpet.ui.MainShellActivity
import com.yimengai.bulu.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import testsupport.AppTestRunner

/** Hold-to-talk on the chat page (job 22) and the voice call page (job 23), through the NUI stand-in. */
@RunWith(AppTestRunner::class)
class VoiceInputTest {
    @Before
    fun setUp() {
        // Clears the sign-in before every test; signedInChat then logs a user in again.
        ChatHarness.loggedOut()
        // Granted here so that no test's recording path stops at a runtime permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun touch(view: View, action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A single-pointer event at x = 10 with no meta state; only y varies, and that is what the
        // slide-to-cancel check reads.
        val event = MotionEvent.obtain(now, now, action, 10f, y, 0)
        view.dispatchTouchEvent(event)
        // The event came from the pool through obtain, so it is handed back once dispatch has
        // returned.
        event.recycle()
        // Runs the main looper's posted work so the next assertion sees the view's reaction to the
        // touch.
        idle()
    }

    /** The shell with a new user signed in, on its chat page. */
    private fun signedInChat(): Pair<MainShellActivity, ChatFragment> {
        val activity = openShell()
        logIn(activity)
        val chat = openChat(activity)
        // Login completes asynchronously, so hasPermission is polled rather than read once.
        waitFor("the login to reach the chat page") { chat.hasPermission }
        return activity to chat
    }

    /**
     * Keeps only MessageItem rows of the transcript, in list order, so other row types never count
     * as heard text.
     */
    private fun heard(call: VoiceCallFragment): List<String> =
        call.transcriptAdapter.currentList.filterIsInstance<MessageItem>().map { it.message.content }

    /**
     * Pairs each message's role with its content so a test checks both who spoke and what was
     * said.
     */
    private fun said(chat: ChatFragment): List<Pair<MessageRole, String>> =
        chat.messageAdapter.currentList.filterIsInstance<MessageItem>().map { it.message.role to it.message.content }

    @Test(timeout = 60000)
    fun holdToTalkSendsTheRecognisedText() {
        val chat = signedInChat().second
        // Tapping the messages area must bring up the input bar before the hold button is used.
        chat.binding.messagesFrame.performClick()
        assertEquals(View.VISIBLE, chat.binding.inputBarInputLayout.visibility)

        // Queues the text the recogniser will return for the next recognition started by the hold.
        NativeNui.setNextResult("打开空调")
        val hold = chat.binding.voiceCancelIconFrame
        touch(hold, MotionEvent.ACTION_DOWN, 500f)
        assertEquals(View.VISIBLE, chat.binding.voiceBubble.visibility)
        assertEquals(chat.getString(R.string.app_chat_voice_release_send), chat.binding.voiceHoldText.text.toString())
        val asr = chat.getChatViewModel().asrRepository
        // The finger is lifted only after the repository reports LISTENING, so the release ends a
        // recording that had really started.
        waitFor("the recogniser to listen") { asr.state.value == AsrState.LISTENING }
        touch(hold, MotionEvent.ACTION_UP, 500f)

        // seen hands waitFor the current list along with the condition.
        waitFor("the recognised text sent and answered", seen = { said(chat) }) {
            // The reply repeats the user's words inside a fixed sentence, so the expected list
            // holds two entries in order: USER, then BULU.
            said(chat) == listOf(MessageRole.USER to "打开空调", MessageRole.BULU to "我听到你说“打开空调”，我都记住啦！")
        }
    }

    @Test(timeout = 60000)
    fun slidingUpCancelsTheRecording() {
        val chat = signedInChat().second
        NativeNui.setNextResult("不要发送")
        val hold = chat.binding.voiceCancelIconFrame
        touch(hold, MotionEvent.ACTION_DOWN, 500f)
        val asr = chat.getChatViewModel().asrRepository
        waitFor("the recogniser to listen") { asr.state.value == AsrState.LISTENING }
        // Slides 89 dp above the press point; at density 1.0 that is 500 − 89 = 411 px, which
        // switches the hint to release-to-cancel.
        touch(hold, MotionEvent.ACTION_MOVE, 500f - 89f * chat.resources.displayMetrics.density)
        assertEquals(chat.getString(R.string.app_chat_voice_release_cancel), chat.binding.voiceHoldText.text.toString())
        // Lifting at y = 0, far above the press, releases inside the cancel zone.
        touch(hold, MotionEvent.ACTION_UP, 0f)

        // Read straight after release: the recogniser is already idle and the bubble hidden, with
        // no wait.
        assertEquals(AsrState.IDLE, asr.state.value)
        assertEquals(View.GONE, chat.binding.voiceBubble.visibility)
        // Twenty-five rounds of 20 ms sleep plus idle give about half a second for a late result
        // to reach the chat before the empty check.
        repeat(25) { Thread.sleep(20); idle() }
        assertTrue(said(chat).isEmpty())
        // The queued text was not consumed, and setNextResult is a static call, so it is cleared
        // to keep it out of later tests.
        NativeNui.setNextResult(null)
    }

    @Test(timeout = 60000)
    fun voiceCallAnswersWhatWasHeardAndEnds() {
        val (activity, chat) = signedInChat()
        val audioBytes = AtomicInteger()
        // Adds the size of every buffer written to an AudioTrack; a non-zero total shows the reply
        // was spoken.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> audioBytes.addAndGet(data.size) }

        NativeNui.setNextResult("今天天气怎么样")
        chat.binding.voiceBubbleFrame.performClick()
        val call = page(activity, VoiceCallFragment::class.java)
        val repo = call.getVoiceViewModel().chatRepository
        // The repository's voice-input flag is true while the call page is open and false after
        // btnEnd.
        assertTrue(repo.voiceInputFlow.value)
        waitFor("the call's transcript", seen = { heard(call) }) {
            heard(call) == listOf("今天天气怎么样", "我听到你说“今天天气怎么样”，我都记住啦！")
        }
        waitFor("the spoken reply") { audioBytes.get() > 0 }

        call.binding.btnEnd.performClick()
        idle()
        assertFalse(repo.voiceInputFlow.value)
        // page returning ChatFragment checks that ending the call leads back to the chat page.
        page(activity, ChatFragment::class.java)
    }

    @Test(timeout = 60000)
    fun mutedCallHearsNothingUntilUnmuted() {
        val (activity, chat) = signedInChat()
        chat.binding.voiceBubbleFrame.performClick()
        val call = page(activity, VoiceCallFragment::class.java)
        val asr = chat.getChatViewModel().asrRepository
        val label = { call.binding.lblMute.text.toString() }
        waitFor("the call to listen") { asr.state.value == AsrState.LISTENING }
        assertEquals(activity.getString(R.string.app_voice_call_mute), label())

        call.binding.btnMute.performClick()
        waitFor("the muted call to stop listening") { asr.state.value == AsrState.IDLE }
        assertEquals(activity.getString(R.string.app_voice_call_unmute), label())
        // Queued while muted: forty rounds of 20 ms must pass with the recogniser still IDLE and
        // the transcript empty.
        NativeNui.setNextResult("这句不该发出去")
        repeat(40) { Thread.sleep(20); idle() }
        assertEquals(AsrState.IDLE, asr.state.value)
        assertTrue(heard(call).isEmpty())

        NativeNui.setNextResult("我回来了")
        // The second click unmutes; the result queued just before it is the one that gets heard.
        call.binding.btnMute.performClick()
        waitFor("the call's transcript after unmute", seen = { heard(call) }) {
            heard(call) == listOf("我回来了", "我听到你说“我回来了”，我都记住啦！")
        }
        assertEquals(activity.getString(R.string.app_voice_call_mute), label())
        call.binding.btnEnd.performClick()
        idle()
    }

    @Test(timeout = 60000)
    fun speakingOverTheCallsReplyStopsIt() {
        val (activity, chat) = signedInChat()
        // The speaker takes the reply's audio as slowly as a long reply plays.
        val played = CountDownLatch(1)
        // Each write blocks for up to 5 s until the latch opens, so the reply stays active the way
        // a long reply would.
        ShadowAudioTrack.addAudioDataListener { _, _, _ -> played.await(5, TimeUnit.SECONDS) }
        NativeNui.setNextResult("讲个故事吧")
        chat.binding.voiceBubbleFrame.performClick()
        val call = page(activity, VoiceCallFragment::class.java)
        val player = call.getVoiceViewModel().chatRepository.audioPlayer
        waitFor("the reply's audio") { player.progressFlow.value.active }
        val partial = AsrResult("{\"payload\":{\"result\":\"等一下\"}}")
        // Calls the SDK callback directly with a partial result, as the recogniser would while the
        // user talks, without going through the result queue.
        val hear = { chat.getChatViewModel().asrRepository.nlsClient.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, partial) }

        // A partial in the reply's first 700 ms leaves it playing.
        hear()
        // Ten rounds of 20 ms let the partial be handled before the player is checked.
        repeat(10) { Thread.sleep(20); idle() }
        assertTrue(player.progressFlow.value.active)
        // The reply has played for over 700 ms when the SDK hears the user's partial.
        Thread.sleep(800)
        assertTrue(player.progressFlow.value.active)
        hear()
        repeat(10) { Thread.sleep(20); idle() }
        // Captured before the latch opens and the call ends, because ending the call stops
        // playback anyway; the assertion waits until cleanup is done.
        val playing = player.progressFlow.value.active
        played.countDown()
        call.binding.btnEnd.performClick()
        idle()
        assertFalse(playing)
    }
}
