/*
 * Sends an accept or a reject for one room friend request, chosen by mode: 0 accepts and any other
 * value rejects. Each path reads the repository's local state first and returns null without
 * calling the API when it is missing. Success means code 200 with non-null data, which is returned
 * as is; otherwise the server message is logged and null is returned.
 */
package app.repository

import logging.Logger2

internal class FriendRequestResponder(
    private val repository: RoomRepository,
    private val requestId: Long,
    private val mode: Int
) {
    suspend operator fun invoke(): Any? {
        return when (mode) {
            0 -> accept()
            else -> reject()
        }
    }

    private suspend fun accept(): Any? {
        val localState = repository.readLocalState() ?: return null
        val response = repository.client.api.acceptRoomFriendRequest(localState, requestId)
        val data = if (response.code == 200) response.data else null
        if (data != null) {
            return data
        }
        Logger2.info("[RoomRepository] accept friend request failed: ${response.message}")
        return null
    }

    private suspend fun reject(): Any? {
        val localState = repository.readLocalState() ?: return null
        val response = repository.client.api.rejectRoomFriendRequest(localState, requestId)
        val data = if (response.code == 200) response.data else null
        if (data != null) {
            return data
        }
        Logger2.info("[RoomRepository] reject friend request failed: ${response.message}")
        return null
    }
}
