package app.avatar

import app.carpet.UserSessionStore
import app.repository.AvatarUploader
import app.repository.UserAvatarSelection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

/**
 * AvatarDialog's save (the click listener's kind 2): the key "custom" uploads the picked image (or
 * keeps the stored upload when none was picked), any other key stores that preset as the user's
 * avatar selection. The new selection goes to the dialog's store and the dialog closes; a failed
 * save is logged and leaves the dialog open.
 */
class AvatarSaveTask(
    private val dialog: AvatarDialog,
    private val bytes: ByteArray?,
    private val preset: AvatarPreset?,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = dialog.userSession
        val uploading = key == "custom"
        dialog.setSaving(true, uploading)
        try {
            val selection = if (uploading && bytes != null) {
                AvatarUploader(dialog.accountRepository, user.uid.orEmpty(), user.nickname.orEmpty(), bytes).upload()
            } else {
                // The stored upload saved again (no new picture) keeps its picture.
                val chosen = dialog.userProfile?.takeIf { uploading }
                    ?: UserAvatarSelection(user.uid.orEmpty(), preset?.key ?: key, "")
                UserSessionStore.saveAvatarSelection(dialog.requireContext(), chosen)
                chosen
            }
            dialog.avatarStore?.invoke(selection)
            dialog.dismissAllowingStateLoss()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error(e, "[Avatar] save failed")
        } finally {
            dialog.setSaving(false, false)
        }
    }
}
