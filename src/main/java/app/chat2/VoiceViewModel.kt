package app.chat2

import androidx.lifecycle.ViewModel
import app.repository.AsrRepository
import app.repository.ChatRepository

/**
 * The voice call screen's view model as its callers see it: the speech and chat repositories the
 * call runs on. [ChatSessionViewModel] is the one the DI graph builds.
 */
abstract class VoiceViewModel(
    @JvmField val asrRepository: AsrRepository,
    @JvmField val chatRepository: ChatRepository,
) : ViewModel()
