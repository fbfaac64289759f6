package app.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import app.repository.AsrState

/**
 * The room view model's suspend tasks the Java listeners launch, chosen by [kind]: 6 restarts room
 * ASR after a silence timeout, 10 saves the decoration (saveDecoration) while the state shows saving.
 */
class RoomViewModelTask(
    private val viewModel: RoomViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> {
                viewModel.uiState.update { it.copy(saving = true) }
                try {
                    viewModel.saveDecoration()
                } finally {
                    viewModel.uiState.update { it.copy(saving = false) }
                }
            }
            // Room ASR stopped on a silence timeout during a call: it starts again once idle.
            6 -> {
                viewModel.asrRepository.state.first { it == AsrState.IDLE }
                viewModel.startRoomAsr("asr_silence_restart")
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
