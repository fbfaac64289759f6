package app.repository

import app.network.dto.RoomFriendRequestCreateRequest
import app.network.dto.RoomFriendRequestDto

// The friend request calls the home friend tasks (CoroutineTask kinds 6 and 8) run through
// RoomRepository.runOrLog. Each reads the stored session token first and gives null without one
// or when the backend answers with an error.

/** Kind 1: rejects the friend request requestId. */
class FriendRequestCall(
    private val repository: RoomRepository,
    private val requestId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend () -> RoomFriendRequestDto? {
    override suspend fun invoke(): RoomFriendRequestDto? {
        check(kind == 1)
        val token = repository.readLocalState() ?: return null
        val response = repository.client.api.rejectRoomFriendRequest(token, requestId)
        return if (response.code == 200) response.data else null
    }
}

/** Kind 1: sends a friend request to userId. */
class FriendUserCall(
    private val repository: RoomRepository,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend () -> RoomFriendRequestDto? {
    override suspend fun invoke(): RoomFriendRequestDto? {
        check(kind == 1)
        val token = repository.readLocalState() ?: return null
        val response = repository.client.api.createRoomFriendRequest(token, RoomFriendRequestCreateRequest(userId))
        return if (response.code == 200) response.data else null
    }
}
