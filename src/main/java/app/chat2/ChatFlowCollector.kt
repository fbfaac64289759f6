package app.chat2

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
        // The payload index is not always this index. Index 4 uses payload 2, and any index above
        // 4 or below 0 collects durations with payload 3.
        when (index) {
            0 -> fragment.viewModel.partialState.collect(DialogStubFullscreenBinding(fragment, 0))
            1 -> fragment.viewModel.statusState.collect(DialogStubFullscreenBinding(fragment, 1))
            2 -> fragment.viewModel.commandShared.collect(FragmentChatBinding.chatCommandCollector)
            3 -> fragment.viewModel.eventShared.collect(FragmentChatBinding.chatEventCollector)
            4 -> fragment.viewModel.levelState.collect(DialogStubFullscreenBinding(fragment, 2))
            else -> fragment.viewModel.durationState.collect(DialogStubFullscreenBinding(fragment, 3))
        }
    }
}
