package app.chat2

import app.repository.AsrState
import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the chat view model's flows, chosen by [index].
 */
class ChatFlowCollector(
    private val fragment: ChatFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 0 shows the messages, 1 keeps the login state, 2 and 4 toast chat and ASR errors, 3
        // follows the input level, and any other index resets the voice input once ASR is idle.
        val viewModel = fragment.getChatViewModel()
        when (index) {
            0 -> viewModel.messageItems.collect { @Suppress("UNCHECKED_CAST") fragment.messageAdapter.submitMessages(it as List<ChatMessage>) { fragment.getBinding().messagesList.scrollToPosition(fragment.messageAdapter.itemCount - 1) } }
            // The flow starts at false and then carries the session, null while logged out.
            1 -> viewModel.isMuted.collect { fragment.hasPermission = it != null && it != false }
            2 -> viewModel.chatStatus.collect { Toaster.show(it.toString()) }
            3 -> viewModel.asrTranscript.collect { fragment.voiceTargetLevel = (it as Number).toFloat() }
            4 -> viewModel.asrStatus.collect { Toaster.show(it.toString()) }
            else -> viewModel.asrError.collect { if (it == AsrState.IDLE && fragment.isVoiceLocked) fragment.resetVoiceInputUi() }
        }
    }
}
