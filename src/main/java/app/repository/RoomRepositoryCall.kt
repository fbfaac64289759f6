/*
 * Extends RoomRepository with room and friend requests; each reads the stored token first and
 * returns null when it is absent, and also returns null, after a warning log, unless the response
 * has code 200 and a body.
 */
package app.repository

import app.network.dto.RoomFriendRequestCreateRequest
import app.network.dto.RoomFriendRequestResponse
import app.network.dto.RoomFriendSearchResponse
import app.network.dto.RoomFurnitureCatalogResponse
import logging.Logger
import java.util.concurrent.CancellationException

internal suspend fun RoomRepository.getCurrentUserId(): String? {
    // The user id is cached in roomId and tied to roomHash, the hashSha256 of the token; no token
    // clears both, and a changed token drops the cached id so it is fetched again.
    val token = readLocalState() ?: run {
        roomId = null
        roomHash = null
        return null
    }
    val hash = hashSha256(token)
    if (roomHash != hash) {
        roomId = null
        roomHash = hash
    }
    // For the same token the cached id returns without a network call; otherwise the furniture
    // endpoint supplies userId, which is cached with the hash.
    roomId?.let { return it }
    val response = client.api.getRoomFurniture(token)
    if (response.code == 200) {
        val data = response.data
        if (data != null) {
            roomId = data.userId
            roomHash = hash
            return data.userId
        }
    }
    Logger.warn("[RoomRepository] getCurrentUserId failed: ${response.message}")
    return null
}

internal suspend fun RoomRepository.getRoomFurnitureCatalogData(
    floor: String
): RoomFurnitureCatalogResponse? {
    val token = readLocalState() ?: return null
    val response = client.api.getRoomFurnitureCatalog(token, floor)
    if (response.code == 200) {
        response.data?.let { return it }
    }
    Logger.warn("[RoomRepository] load catalog failed: ${response.message}")
    return null
}

internal suspend fun RoomRepository.loadRoomOrNull(
    id: String
): RoomSnapshot? {
    // Turns any failure of loadRoomSnapshot into null after logging it, while cancellation still
    // propagates.
    return try {
        loadRoomSnapshot(id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(e, "[RoomRepository] load room failed")
        null
    }
}

internal suspend fun RoomRepository.searchFriend(
    query: String
): RoomFriendSearchResponse? {
    val token = readLocalState() ?: return null
    val value = query.trim()
    // An 11-digit number starting with 1 is searched as a phone number, anything else as a keyword.
    val search = if (value.length == 11 && value.firstOrNull() == '1' && value.all { it.isDigit() }) {
        FriendSearchQuery(null, value)
    } else {
        // A blank query sends neither keyword nor phone; for example " 13800000000 " trims to an
        // 11-digit phone search, while "12ab" is sent as keyword.
        FriendSearchQuery(if (value.isBlank()) null else value, null)
    }
    val response = client.api.searchRoomFriend(token, search.keyword, search.phone)
    if (response.code == 200) {
        response.data?.let { return it }
    }
    Logger.warn("[RoomRepository] search friend failed: ${response.message}")
    return null
}

internal suspend fun RoomRepository.sendFriendRequest(
    targetUserId: String
): RoomFriendRequestResponse? {
    val token = readLocalState() ?: return null
    val response = client.api.createRoomFriendRequest(token, RoomFriendRequestCreateRequest(targetUserId))
    if (response.code == 200) {
        response.data?.let { return it }
    }
    Logger.warn("[RoomRepository] send friend request failed: ${response.message}")
    return null
}
