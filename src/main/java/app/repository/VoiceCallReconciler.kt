package app.repository

import app.chat2.MessageSource
import app.repository.AsrConfig as ChatHistoryData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors that [ChatRepository] attaches to the voice engine's flows.
 */
internal sealed interface VoiceCallSink<T> : FlowCollector<T> {
    /**
     * Final ASR results: forwarded to the normal chat as a voice message
     * unless another owner holds the engine, room routing is active, or the
     * result arrived from continuous listening after the call was hung up.
     */
    data class OnDevice(
        private val chatRepo: ChatRepository,
    ) : VoiceCallSink<FinalResult> {
        override suspend fun emit(value: FinalResult) {
            val owner = value.owner
            val text = value.text
            // Owner is checked first, then routing, then lateness, so each skip logs only one
            // reason.
            if (owner != ChatHistoryData.CHAT) {
                Logger2.info("[ChatRepo] skip ASR final for normal chat because owner=$owner")
            } else if (!chatRepo.normalChatRouting.value) {
                Logger2.info("[ChatRepo] skip ASR final for normal chat because room routing is active")
            } else if (value.fromContinuous && !chatRepo.voiceCallActive.value) {
                Logger2.info("[ChatRepo] discard late voice final after hangup: '$text'")
            } else {
                chatRepo.sendUserMessage(text, MessageSource.VOICE)
            }
        }
    }

    /**
     * Voice-call reconciliation: restarts continuous listening when the call is
     * active but the engine went IDLE, and stops listening when the call is no
     * longer active while the engine is still running for the chat.
     */
    class VoiceCall(
        private val chatRepo: ChatRepository,
    ) : VoiceCallSink<VoiceAsrReconcileSnapshot> {
        override suspend fun emit(value: VoiceAsrReconcileSnapshot) {
            val callActive = value.voiceMode
            val muted = value.muted
            val routingEnabled = value.routingEnabled
            val state = value.state
            if (!routingEnabled || !callActive || muted || state != AsrState.IDLE) {
                val continuous = chatRepo.voiceEngine.continuousListening
                val owner = chatRepo.voiceEngine.owner.value
                // && binds tighter than ||. Stopping therefore needs a call that is inactive or
                // muted, continuous listening owned by CHAT, and a state that is neither IDLE nor
                // FINISHING. If routing is off while the call is active and unmuted, nothing
                // happens.
                if (callActive && !muted || !continuous || owner != ChatHistoryData.CHAT ||
                    state == AsrState.IDLE || state == AsrState.FINISHING
                ) {
                    return
                }
                Logger2.info("[ChatRepo] reconcile voice call: inactive → stopListening")
                chatRepo.voiceEngine.stopListening()
                return
            }
            Logger2.info("[ChatRepo] reconcile voice call: IDLE while active → restart continuous ASR")
            // Let the engine settle before restarting
            delay(350L)
            // The snapshot may be stale after the delay, so the live values are checked again
            // before restarting.
            if (chatRepo.normalChatRouting.value && chatRepo.voiceCallActive.value &&
                !chatRepo.voiceCallMuted.value && chatRepo.voiceEngine.state.value == AsrState.IDLE
            ) {
                chatRepo.voiceEngine.startListening(true, ChatHistoryData.CHAT)
            }
        }
    }

    /**
     * Partial ASR results: barge-in that interrupts TTS playback once it has
     * been playing for at least 700 ms.
     */
    class Partial(
        private val chatRepo: ChatRepository,
    ) : VoiceCallSink<String> {
        override suspend fun emit(value: String) {
            // Partials within 700 ms of TTS start are ignored. For example, with TTS started at
            // 1000 ms, a partial at 1650 ms is skipped and one at 1700 ms interrupts.
            if (chatRepo.voiceEngine.owner.value == ChatHistoryData.CHAT &&
                chatRepo.normalChatRouting.value &&
                chatRepo.ttsPlayer.speaking.value &&
                System.currentTimeMillis() - chatRepo.lastTtsStartedAt >= 700L
            ) {
                Logger2.info("[ChatRepo] barge-in: partial '$value' → interrupt TTS")
                chatRepo.interruptTts()
            }
        }
    }
}
