/*
 * Reacts to each collected value by driving the ChatRepository connection and session state.
 * lastValue holds the last value handled, so a repeated value returns early with no side effects.
 * Login starts an initial load and a connection. Logout disconnects and resets the local session.
 * A language change always reconnects, but only while logged in.
 */
package app.repository

import app.carpet.AppLanguage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger2

// kind 0 collects the login state (Boolean); any other kind collects the app language
class ChatSessionObserver(
    private val lastValue: Ref.ObjectRef<Any?>,
    private val chatRepo: ChatRepository,
    private val kind: Int,
) : FlowCollector<Any?> {

    suspend fun onLanguageChanged(language: AppLanguage) {
        if (language == lastValue.element) return
        lastValue.element = language
        Logger2.instance.info("[ChatRepo] app language changed -> reconnect chat ws (${language.code})")
        // The socket is always closed first; when logged out it stays closed after the language
        // change.
        chatRepo.disconnect()
        if (chatRepo.loginState.isLoggedIn()) {
            chatRepo.connectIfDisconnected()
        }
    }

    /** Re-entry of the Java frame [RefreshContinuation]: the observer takes the value as [emit] does. */
    fun refresh(value: Any?, frame: RefreshContinuation): Any? = runFrame(frame) { emit(value) }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if a kind 0 observer receives anything but a
                // Boolean.
                val loggedIn = value as Boolean
                if (lastValue.element == loggedIn) return
                lastValue.element = loggedIn
                if (loggedIn) {
                    Logger2.instance.info("[ChatRepo] login detected → loadInitial + connect")
                    // loadInitial runs in the repository scope, so emit does not wait for it and
                    // the connection proceeds concurrently.
                    chatRepo.scope.launch { chatRepo.loadInitial() }
                    chatRepo.connectIfDisconnected()
                } else {
                    Logger2.instance.info("[ChatRepo] logout detected → disconnect + reset session")
                    chatRepo.disconnect()
                    // A session id of -1 and an empty message map put the repository back to a
                    // no-session state.
                    chatRepo.localSessionId.value = -1
                    chatRepo.messagesById.value = emptyMap()
                }
            }
            else -> onLanguageChanged(value as AppLanguage)
        }
    }
}
