package app.repository

import app.chat.SendOptions
import app.chat2.MessageSource
import app.playback.MiniMaxAudioPlayer
import app.realtime.ChatClient
import app.realtime.RealtimeClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** Chat input comes from normal chat (not the room's routing). */
internal val ChatRepository.normalChatRouting: StateFlow<Boolean> get() = asrToChatState

/** The voice call is on (continuous listening for chat). */
internal val ChatRepository.voiceCallActive: StateFlow<Boolean> get() = voiceInputState

/** The speech recognizer of the voice call. */
internal val ChatRepository.voiceEngine: AsrRepository get() = asrRepo

/** The reply audio player. */
internal val ChatRepository.ttsPlayer: MiniMaxAudioPlayer get() = audioPlayer

/** When the current reply's audio started (0 before any). */
internal val ChatRepository.lastTtsStartedAt: Long get() = audioPlayer.playingSinceMillis

/** Sends a recognized or typed message. */
internal fun ChatRepository.sendUserMessage(text: String, source: MessageSource) =
    sendMessage(text, SendOptions(voiceMode = source == MessageSource.VOICE))

/** Barge-in: stops the reply in progress. */
internal fun ChatRepository.interruptTts() = interruptTurn()

/** A change of account or language: the reply in progress stops and the session is unknown again. */
internal fun ChatRepository.resetConversationForSessionChange() {
    interruptTurn()
    localSessionId.value = -1L
}

/** Loads the history of the current session (server first, then the local cache). */
internal suspend fun ChatRepository.Companion.loadHistory(repo: ChatRepository): Boolean = repo.loadHistory()

/** Whether the reply audio is playing. */
internal class SpeakingState(private val player: MiniMaxAudioPlayer) {
    val value: Boolean get() = player.progressFlow.value.active
}

internal val MiniMaxAudioPlayer.speaking: SpeakingState get() = SpeakingState(this)

/** Which recognition mode owns the recognizer. */
@Suppress("UNCHECKED_CAST")
internal val AsrRepository.owner: StateFlow<AsrConfig?> get() = modeState as StateFlow<AsrConfig?>

/** Final results with their mode and whether they came from continuous listening (emitted as such). */
internal val AsrRepository.events: Flow<FinalResult>
    get() = finalTranscript.map { it as FinalResult }

/** Partial results (barge-in). */
@Suppress("UNCHECKED_CAST")
internal val AsrRepository.timestamps: Flow<String> get() = partialTranscript as Flow<String>

/** The HTTP client the chat socket is opened with. */
internal val ChatClient.client: RealtimeClient get() = apiClient

/** Routes a chat socket event to the repository. */
internal object ChatEventRouter {
    suspend fun handle(event: Any?, repo: ChatRepository) {
        if (event is app.realtime.ChatStreamEvent) repo.handleEvent(event)
    }
}

/** The voice-call collectors ChatConnector runs (the sinks of VoiceCallSink). */
internal object VoiceCallReconciler {
    suspend fun handleAsr(event: FinalResult, repo: ChatRepository) = VoiceCallSink.OnDevice(repo).emit(event)

    suspend fun reconcileStates(repo: ChatRepository, voiceInput: Any?, playback: Any?, asrToChat: Any?, asrState: Any?) =
        VoiceCallSink.VoiceCall(repo).emit(
            VoiceAsrReconcileSnapshot(voiceInput == true, playback == true, asrToChat == true, asrState as AsrState)
        )

    suspend fun updateVoiceTimestamps(repo: ChatRepository, partial: String) = VoiceCallSink.Partial(repo).emit(partial)

    /** Re-entry of the Java frame [ReconcileVoiceCallContinuation]: the reconciler holds no repository to run it on. */
    @Suppress("UNUSED_PARAMETER")
    fun reconcileVoiceCall(snapshot: Any?, frame: ReconcileVoiceCallContinuation): Any? =
        noFrameTarget("VoiceCallReconciler.reconcileVoiceCall")

    /** The voice call ends (account or language changed). */
    fun resetVoiceCallOwner(repo: ChatRepository) = repo.setVoiceInputActive(false)
}
