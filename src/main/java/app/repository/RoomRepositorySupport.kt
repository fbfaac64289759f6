package app.repository

import java.security.MessageDigest

/** A friend search: by keyword, or by phone number for an 11-digit number starting with 1. */
internal class FriendSearchQuery(val keyword: String?, val phone: String?)

/** Lowercase hex SHA-256 of the UTF-8 text (64 characters), as RoomRepository keys its caches. */
internal fun hashSha256(value: String): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
    return bytes.joinToString("") { "%02x".format(it) }
}

/** The HTTP client RoomRepository's requests go through. */
internal val RoomRepository.dataSource: app.realtime.RealtimeClient get() = client
