package app.dialog

import android.graphics.Bitmap
import app.repository.BitmapImage
import app.repository.EmptyImageResult
import app.main.FeedbackViewModel
import app.ui.SwitchCollector
import com.ixtabex.carpet.ui.SettingsActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend blocks launched by several owners, chosen by [kind]. Kind 2 loads the group QR code of
 * ScanQrcodeDialog: loading state first, then the downloaded image, or the empty result that
 * offers a retry. Kind 9 routes the speech engine's events into AsrRepository's state and flows
 * for as long as the repository lives. Kind 12 (Live2dView) belongs to that class's area and is not
 * written here.
 */
class CooldownTicker(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val owner: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val dialog = owner as ScanQrcodeDialog
                dialog.scanResultFlow.value = EmptyState.INSTANCE
                val bitmap: Bitmap? = try {
                    val url = dialog.scanState.fetchGroupQrCode()
                    if (url.isNullOrBlank()) null else withContext(Dispatchers.IO) {
                        Glide.with(dialog.requireContext()).asBitmap().load(url).submit().get()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                dialog.scanResultFlow.value = StateHolder(if (bitmap != null) BitmapImage(bitmap) else EmptyImageResult())
            }
            9 -> {
                val repository = owner as app.repository.AsrRepository
                repository.nlsClient.events.collect(app.ui.UiStateBinder(5, repository))
            }
            14 -> {
                // SettingsActivity: each feedback submit result is shown as a toast.
                val activity = owner as SettingsActivity
                (activity.getViewModel() as FeedbackViewModel).results.collect(SwitchCollector(7, activity))
            }
        }
    }
}
