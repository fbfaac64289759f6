/*
 * Runs one of two menu-bar tasks chosen by the action code. Action 0 resends the latest user
 * message from the pending events, or reconnects when there is none. Any other action refreshes
 * the call timer once per second until the coroutine is cancelled.
 */
package app.floating2

import app.chat2.ChatMessage
import app.chat2.MessageRole
import app.chat2.MessageType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class MenuUpdateCoroutine(
    private val action: Int,
    private val menuBar: FloatingMenuController,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (menu, completion, action); completion is not used. */
    constructor(menuBar: FloatingMenuController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, action: Int) : this(action, menuBar)

    /** Launched as a coroutine body: runs execute(). */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    internal suspend fun execute() {
        when (action) {
            0 -> {
                // first() suspends until the pending events emit; findLast then takes the most
                // recent user entry.
                val user = menuBar.recordState.pendingEvents.first()
                    .findLast { message: ChatMessage -> message.role == MessageRole.USER }?.content
                if (user.isNullOrBlank()) {
                    menuBar.recordState.connectIfDisconnected()
                } else {
                    menuBar.recordState.sendMessage(user, MessageType.TEXT)
                }
            }
            else -> {
                while (true) {
                    val start =
                        menuBar.recordState.turnStartedFlow.value.toLong()
                    // Example: a turn that started 125,000 ms ago shows "02:05"; a start of 0 or
                    // less shows "00:00".
                    val secs: Int =if (start > 0) {
                        ((System.currentTimeMillis() - start) / 1000).coerceAtLeast(0).toInt()
                    }
                    else {
                        0
                    }
                    menuBar.callTimer.setText(String.format("%02d:%02d", secs / 60, secs % 60))
                    delay(1000)
                }
            }
        }
    }
}
