package app.chat2

import android.os.SystemClock
import com.hjq.toast.Toaster
import com.ixtabex.carpet.ui.chat.VoiceCallFragment
import com.yimengai.bulu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Collects one of the voice call view model's flows, chosen by [index].
 */
class VoiceCallFlowCollector(
    private val fragment: VoiceCallFragment,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 0 shows the transcript, 1 follows the input level, 2 labels the mute button, 3 ticks the
        // call timer (mm:ss), and any other index toasts chat errors.
        val viewModel = fragment.getVoiceViewModel()
        when (index) {
            0 -> viewModel.messages.collect { fragment.transcriptAdapter.submitMessages(it) { fragment.getBinding().transcriptList.scrollToPosition(fragment.transcriptAdapter.itemCount - 1) } }
            1 -> viewModel.asrRepository.volumeDbFlow.collect { fragment.baseLevel = (it as Number).toFloat() }
            2 -> viewModel.playbackState.collect { fragment.getBinding().lblMute.setText(if (it) R.string.app_voice_call_unmute else R.string.app_voice_call_mute) }
            3 -> while (true) {
                val seconds = (SystemClock.elapsedRealtime() - viewModel.startedAt) / 1000L
                fragment.getBinding().txtTimer.text = "%02d:%02d".format(seconds / 60L, seconds % 60L)
                delay(1000L)
            }
            else -> viewModel.chatRepository.errorFlow.collect { Toaster.show(it) }
        }
    }
}
