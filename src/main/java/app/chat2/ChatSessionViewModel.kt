package app.chat2

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.repository.AsrRepository
import app.repository.ChatMessageMapper
import app.repository.ChatRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * View model of the voice call screen: the chat and speech repositories the call runs on, the
 * transcript, whether TTS playback is on (playbackState), when the call started, and the call's
 * recognition session.
 */
class ChatSessionViewModel(
    asrRepository: AsrRepository,
    chatRepository: ChatRepository,
) : VoiceViewModel(asrRepository, chatRepository) {
    @JvmField
    val playbackState: StateFlow<Boolean> = chatRepository.playback

    val messages: StateFlow<List<ChatMessage>> =
        chatRepository.messages
            .map { list -> list.mapNotNull { ChatMessageMapper().invoke(it) as ChatMessage? } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** elapsedRealtime when the call screen opened. */
    val startedAt: Long = SystemClock.elapsedRealtime()

    @JvmField
    val callSession = CallSession()

    /** The hands-free recognition of the call; end() stops listening. */
    inner class CallSession {
        fun end() {
            asrRepository.cancelListening()
        }
    }
}
