package app.room

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.realtime.RoomClient
import app.repository.AsrRepository
import app.repository.ChatRepository
import app.repository.EnergyRepository
import app.repository.RoomRepository
import app.repository.RoomStateHolder

/**
 * The room view model under the name the DI graph and the home screen use (ViewModel key
 * RoomAiChatViewModel): the room, its socket, friends and the room AI chat, all in RoomViewModel.
 */
class RoomAiChatViewModel(
    context: Context,
    repository: RoomRepository,
    roomAppearanceSync: RoomStateHolder,
    roomWs: RoomClient,
    asrRepository: AsrRepository,
    chatRepository: ChatRepository,
    energyRepository: EnergyRepository,
) : RoomViewModel(context, repository, roomAppearanceSync, roomWs, asrRepository, chatRepository, energyRepository) {

    // The names the room's press-to-talk listener (PressToTalkListener kind 0) uses.

    /**
     * Whether voice input may be used in the room. The listener has checked the record-audio
     * permission itself before it reads this.
     */
    @JvmField var voiceAuthorized = true

    /** The hands-free listen job the listener cancels before a press starts. */
    @JvmField var listenJob: Job? = null

    /** Set when a press starts recording, and while its speech is awaited. */
    @JvmField var pushToTalkActive = false
    @JvmField var awaitingVoiceInput = false

    /** The text recognised so far in the current press; emptied when a press starts. */
    @JvmField val partialTranscript = MutableStateFlow("")

    /** Stops waiting for the final result of an earlier press. */
    fun cancelPendingReply() {
        pushToTalkJob?.cancel()
        pushToTalkJob = null
    }

    /** Turning hands-free mode off stops continuous listening and its job. */
    fun setHandsFreeMode(enabled: Boolean) {
        if (!enabled) {
            asrJobRef?.cancel()
            asrJobRef = null
        }
        continuousAsrActive = enabled
    }
}
