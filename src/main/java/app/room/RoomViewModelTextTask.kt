package app.room

import kotlinx.coroutines.CoroutineScope

/**
 * The room view model's suspend tasks that take a text, chosen by [kind]: 0 ends the AI turn a
 * room error broke off (the text is the reason), 8 visits the room Unity asked for (the text is
 * its user id) when that user is not in the friend list shown.
 */
class RoomViewModelTextTask(
    private val viewModel: RoomViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.finishAiTurn(text)
            8 -> viewModel.switchRoom(text, ChatActionType.VISIT_CLICK, true)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
