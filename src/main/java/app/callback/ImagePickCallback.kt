package app.callback

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.avatar.AvatarDecodeError
import app.avatar.AvatarDecodeException
import app.avatar.AvatarDialog
import com.bumptech.glide.Glide
import com.ixtabex.carpet.ui.avatar.AvatarHeadImageView
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Result callbacks of the image pickers, chosen by [kind]. Kind 10: the image picked in
 * AvatarDialog is checked and cropped by its AvatarImageProcessor and becomes the "custom"
 * selection; a refused image shows the reason.
 */
class ImagePickCallback(
    private val kind: Int,
    private val owner: Any,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val dialog = owner as AvatarDialog
        val uri = result ?: return
        val processor = dialog.imageProcessor ?: return
        dialog.lifecycleScope.launch {
            try {
                val bytes = processor.decodeUri(uri) as ByteArray
                dialog.uploadedBytes = bytes
                dialog.selectedPreset = null
                dialog.selectedKey = "custom"
                val preview = dialog.binding?.d as AvatarHeadImageView?
                if (preview != null) {
                    AvatarHeadImageView.reset(preview)
                    Glide.with(dialog).load(bytes).into(preview)
                }
                dialog.buildPresetGrid()
                dialog.updateSaveButton()
            } catch (e: AvatarDecodeException) {
                AvatarDialog.showAvatarError(dialog, e.reason)
            } catch (e: IOException) {
                AvatarDialog.showAvatarError(dialog, AvatarDecodeError.DECODE)
            }
        }
    }
}
