package app.chat2

import com.ixtabex.carpet.ui.chat.VoiceCallFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the voice call view model's flows, chosen by [index].
 */
class VoiceCallFlowCollector(
    private val fragment: VoiceCallFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indices 0 to 3 pass the same index on to the payload. Any other index, including a
        // negative one, collects the shared command flow.
        when (index) {
            0 -> fragment.viewModel.partialState.collect(ChatUserMsgPayload(fragment, 0))
            1 -> fragment.viewModel.levelState.collect(ChatUserMsgPayload(fragment, 1))
            2 -> fragment.viewModel.statusState.collect(ChatUserMsgPayload(fragment, 2))
            3 -> fragment.viewModel.durationState.collect(ChatUserMsgPayload(fragment, 3))
            else -> fragment.viewModel.commandShared.collect(FragmentChatBinding.voiceCallCommandCollector)
        }
    }
}
