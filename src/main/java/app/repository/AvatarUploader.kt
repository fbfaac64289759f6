package app.repository

import app.user.userKey
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Handles the avatar multipart upload.
 *
 * The [upload] method orchestrates a multi-step flow:
 *   1. Validate the payload is non-empty
 *   2. Fetch the session token
 *   3. POST multipart to the `updateUserAvatar` API
 *   4. Save the new avatar selection
 *   5. Update the stored user info when it belongs to [userId]
 *   6. Best-effort delete of the prior avatar file in `filesDir/user-avatars/`
 */
internal class AvatarUploader(
    private val env: AccountRepository,
    private val userId: String,
    private val nickname: String,
    private val bytes: ByteArray,
) {
    suspend fun upload(): UserAvatarSelection {
        // An empty payload throws IllegalArgumentException. The missing-session and bad-response
        // checks below throw IllegalStateException.
        require(bytes.isNotEmpty()) { "Avatar payload is empty" }
        val token = UserSessionStore.observeUserToken(env.context).first()
            ?: error("Avatar upload requires an active session")
        val response = env.client.api.updateUserAvatar(
            token = token,
            file = MultipartBody.Part.createFormData(
                "avatar",
                "avatar_${System.currentTimeMillis()}.jpg",
                bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            ),
        )
        val avatar = response.data?.avatar.orEmpty()
        if (response.code != 200 || avatar.isBlank()) {
            error("Avatar upload failed: code=${response.code}, message=${response.message}")
        }
        // Read before the new selection is saved, so the old entry is still available for the
        // cleanup at the end.
        val previous = UserSessionStore.observeAvatarSelection(env.context).first()
        val updatedProfile = UserAvatarSelection(
            ownerKey = userId,
            ownerLabel = nickname,
            remoteUrl = avatar,
        )
        // Runs in the store's own scope and is joined. If the caller is cancelled while waiting,
        // the save still completes.
        UserSessionStore.scope.launch {
            UserSessionStore.saveAvatarSelection(env.context, updatedProfile)
        }.join()
        val currentProfile = UserSessionStore.observeUserInfo(env.context).first()
        // Updated only when the stored user matches userId, so another account's profile is left
        // unchanged.
        if (currentProfile != null && currentProfile.userKey() == userId) {
            UserSessionStore.saveUserInfo(env.context, currentProfile.copy(headimgurl = avatar)).join()
        }
        // Deletion needs the old entry to have the same owner, and its remoteUrl must name a file
        // directly inside this directory. A plain URL string gives a File with a different parent,
        // so nothing is deleted. The delete result is ignored.
        val avatarsDir = File(env.context.filesDir, "user-avatars")
        // Only files inside the app's avatar directory are removed
        previous
            ?.takeIf { it.ownerKey == userId && it.remoteUrl.isNotBlank() }
            ?.remoteUrl
            ?.let(::File)
            ?.takeIf { it.parentFile == avatarsDir }
            ?.delete()
        return updatedProfile
    }
}
