package app.carpet

import kotlinx.serialization.json.Json

/** The JSON codec UserInfoSaver encodes the user info with. */
internal val UserSessionStore.ioDispatcher: Json get() = json

/** A cached flag of the store read and written through [value]. */
internal class CachedFlag(private val read: () -> Boolean?, private val write: (Boolean?) -> Unit) {
    var value: Boolean?
        get() = read()
        set(value) = write(value)
}

/** The cached room privacy confirmation. */
internal val UserSessionStore.privacyConfirmedState: CachedFlag
    get() = CachedFlag({ cachedRoomPrivacyConfirm }, { cachedRoomPrivacyConfirm = it })
