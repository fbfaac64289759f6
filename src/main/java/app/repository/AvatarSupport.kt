package app.repository

import com.ixtabex.carpet.data.network.Api
import okhttp3.MultipartBody

// The names AvatarUploader uses.

suspend fun Api.updateUserAvatar(token: String, file: MultipartBody.Part) = updateUserAvatar(token, file)

/**
 * An uploaded avatar of [ownerKey]: the preset key is "custom" (AvatarDialog's upload cell), there is
 * no local file. [ownerLabel] is not stored.
 */
fun UserAvatarSelection(ownerKey: String, ownerLabel: CharSequence?, remoteUrl: String): UserAvatarSelection =
    UserAvatarSelection(ownerKey, "custom", remoteUrl)

/** The profile with another avatar URL. */
fun UserInfo.copy(headimgurl: String): UserInfo = UserInfo.`copy$default`(this, headimgurl, null, null, 16 or 128)
