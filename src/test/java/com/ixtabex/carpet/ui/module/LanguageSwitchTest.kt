/*
 * Robolectric test that drives the profile page's language picker from end to end. It logs in and
 * opens the chat so its WebSocket exists, then picks Japanese in the dialog. It then checks that
 * the activity restarts and that the choice lands in the session store and in AppCompat's
 * application locales. It also checks that the socket reconnects with the new Accept-Language
 * header and that the restarted screens show Japanese text. The chat harness helpers drive the
 * main looper and wait on each condition.
 */
package com.ixtabex.carpet.ui.module

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.carpet.AppLanguage
import app.carpet.UserSessionStore
import com.ixtabex.carpet.ui.MainActivity
import com.ixtabex.carpet.ui.chat.ChatHarness.idle
import com.ixtabex.carpet.ui.chat.ChatHarness.logIn
import com.ixtabex.carpet.ui.chat.ChatHarness.openChat
import com.ixtabex.carpet.ui.chat.ChatHarness.openShell
import com.ixtabex.carpet.ui.chat.ChatHarness.page
import com.ixtabex.carpet.ui.chat.ChatHarness.waitFor
import com.yimengai.bulu.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTestRunner

/** Job 8: the language picker on the profile page. */
@RunWith(AppTestRunner::class)
class LanguageSwitchTest {
    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when nothing in the tree matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test(timeout = 60000)
    fun pickingALanguageSavesItRestartsTheAppInItAndReopensTheChatSocketInIt() {
        val activity = openShell()
        logIn(activity)
        val chat = openChat(activity).getChatViewModel().chatRepository
        waitFor("the chat socket") { chat.wsClient.webSocket != null }
        // Keeps the first socket so the reconnect check below can require a different instance,
        // not merely a non-null one.
        val before = chat.wsClient.webSocket!!
        assertEquals("CN", before.request().header("Accept-Language"))

        activity.findViewById<View>(R.id.item_me).performClick()
        val profile = page(activity, MyProfileFragment::class.java)
        profile.requireView().findViewById<View>(R.id.language_btn).performClick()
        idle()
        // The dialog row is located through its label text, and the click goes to the label's
        // parent view, the row that holds it.
        val row = findText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.app_language_jp))!!.parent as View
        row.performClick()

        // Picking a language finishes this activity and starts a new MainActivity, whose intent is
        // read from the shadow below.
        waitFor("the restart") { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals(AppLanguage.JP, UserSessionStore.appLanguageState)
        assertEquals("JP", runBlocking { UserSessionStore.observeAppLanguage(activity).first() })
        assertEquals("ja-JP", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Uses identity comparison with the saved socket, so the wait ends only once a new
        // connection has replaced the old one.
        waitFor("the chat socket reopened") { chat.wsClient.webSocket.let { it != null && it !== before } }
        assertEquals("JP", chat.wsClient.webSocket!!.request().header("Accept-Language"))

        // The restarted dashboard and shell read their texts from the Japanese strings
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        idle()
        assertNotNull(findText(main.window.decorView, "会員クラブ"))
        // openShell starts a fresh shell activity, which must also resolve its texts from the
        // Japanese resources after the locale change.
        assertNotNull(findText(openShell().window.decorView, "チャット"))
    }
}
