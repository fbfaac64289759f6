/*
 * Tests the diary page's web flip book inside the shell. They post JSON messages to the WebView's
 * buluDiaryBridge interface as the page script would, then check the payload handed to the flip
 * controller, the enabled state of the previous and next buttons, and the last JavaScript the
 * WebView evaluated. openDiary signs in, waits until diary entries exist and then navigates to the
 * diary destination. The second test swaps diaryState for a loading one to check that the loading
 * panel holds the payload back until entries return.
 */
package com.ixtabex.carpet.ui.diary

import android.view.View
import android.widget.ImageButton
import app.repository.DiaryUiState
import androidx.navigation.fragment.NavHostFragment
import com.ixtabex.carpet.ui.chat.ChatHarness.idle
import com.ixtabex.carpet.ui.chat.ChatHarness.logIn
import com.ixtabex.carpet.ui.chat.ChatHarness.openShell
import com.ixtabex.carpet.ui.chat.ChatHarness.page
import com.ixtabex.carpet.ui.chat.ChatHarness.waitFor
import com.ixtabex.carpet.ui.MainShellActivity
import com.ixtabex.carpet.ui.module.DiaryFlipFragment
import com.yimengai.bulu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testsupport.AppTestRunner

/** Job 20 in the shell: the diary's web book, driven through the page's bridge as its script would. */
@RunWith(AppTestRunner::class)
class DiaryFlipBookTest {
    /** Signs in, waits for the diary of the days since sign-up and opens its page. */
    private fun openDiary(activity: MainShellActivity): DiaryFlipFragment {
        // Navigation waits for non-empty entries, so the page opens with a diary already loaded.
        logIn(activity)
        val diaryState = activity.getMainViewModel().diaryState
        waitFor("the diary of the days since sign-up") { diaryState.value.entries.isNotEmpty() }
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.navigate(R.id.diary_fragment)
        return page(activity, DiaryFlipFragment::class.java)
    }

    @Test(timeout = 60000)
    fun theBookGetsTheDiaryAndItsButtonsTurnThePagesTheirWay() {
        val activity = openShell()
        val diary = openDiary(activity)
        val diaryState = activity.getMainViewModel().diaryState
        // The shadow WebView exposes the registered JavaScript interfaces and the last script
        // passed to evaluateJavascript.
        val web = shadowOf(activity.diaryWebView!!)
        val bridge = web.getJavascriptInterface("buluDiaryBridge") as LegacyMessageBridge
        fun say(message: String) {
            bridge.postMessage(message)
            idle()
        }

        // ready is the message that leads the controller to send the book; before it, lastPayload
        // stays null.
        say("""{"type":"ready"}""")
        // The page is sent the book of the loaded diary (then its motion setting).
        val renderer = diary.flipController!!
        waitFor("the diary handed to the book") { renderer.lastPayload != null }
        // The book receives every loaded entry: its count equals diaryState's.
        assertEquals(diaryState.value.entries.size, renderer.lastPayload!!.entries.size)
        val next = diary.requireView().findViewById<ImageButton>(R.id.diary_flip_next)
        val prev = diary.requireView().findViewById<ImageButton>(R.id.diary_flip_prev)
        // pageChanged carries the book's own navigation limits; canGoPrevious false disables the
        // previous button.
        say("""{"type":"pageChanged","physicalPageIndex":0,"canGoPrevious":false,"canGoNext":true}""")
        assertEquals(false, prev.isEnabled)
        next.performClick()
        // The call is guarded by window.BuluDiary, so it is a no-op if the book script has not
        // defined it.
        assertEquals("window.BuluDiary && window.BuluDiary.flipNext()", web.lastEvaluatedJavascript)
        // While the page turns, the buttons wait.
        say("""{"type":"flipState","state":"flipping"}""")
        // This enables previous, yet while the state is flipping, the click below evaluates
        // nothing and the last script stays flipNext.
        say("""{"type":"pageChanged","physicalPageIndex":2,"canGoPrevious":true,"canGoNext":true}""")
        prev.performClick()
        assertEquals("window.BuluDiary && window.BuluDiary.flipNext()", web.lastEvaluatedJavascript)
        // Back in the read state, the same click reaches the book as flipPrevious.
        say("""{"type":"flipState","state":"read"}""")
        prev.performClick()
        assertEquals("window.BuluDiary && window.BuluDiary.flipPrevious()", web.lastEvaluatedJavascript)
    }

    @Test(timeout = 60000)
    fun theBookWaitsBehindTheLoadingPanelUntilTheDiaryArrives() {
        val activity = openShell()
        val diary = openDiary(activity)
        val diaryState = activity.getMainViewModel().diaryState
        // Lets outstanding server responses finish so no late diary load overwrites the loading
        // state set below.
        app.repository.SessionTestSupport.awaitServerQuiet()
        idle()
        // the diary is still loading when the book is ready
        val loaded = diaryState.value
        // A state flagged as loading with no entries, as if the diary were still being fetched.
        diaryState.value = DiaryUiState(true, emptyList<Any>(), 0)
        val bridge = shadowOf(activity.diaryWebView!!).getJavascriptInterface("buluDiaryBridge") as LegacyMessageBridge
        bridge.postMessage("""{"type":"ready"}""")
        idle()
        val loading = diary.requireView().findViewById<View>(R.id.diary_flip_loading)
        assertEquals(View.VISIBLE, loading.visibility)
        // While loading, ready alone produces no payload.
        assertNull(diary.flipController!!.lastPayload)
        // once the entries are loaded, the book gets them and the panel goes
        diaryState.value = loaded
        waitFor("the diary handed to the book") { diary.flipController!!.lastPayload != null }
        assertEquals(View.GONE, loading.visibility)
        assertEquals(loaded.entries.size, diary.flipController!!.lastPayload!!.entries.size)
    }
}
