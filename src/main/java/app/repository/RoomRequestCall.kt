package app.repository

import kotlin.coroutines.Continuation

/**
 * One of RoomRepository's friend requests for [targetUserId], chosen by [requestTypeValue]: 3
 * searches for the user, any other value sends a friend request ([deviceTokenWithSign] is unused).
 */
internal class RoomRepositoryCall(
    private val owner: RoomRepository,
    private val targetUserId: String,
    @Suppress("unused") private val deviceTokenWithSign: Continuation<*>?,
    private val requestTypeValue: Int,
) {
    suspend fun invoke(): Any? = when (requestTypeValue) {
        3 -> owner.searchFriend(targetUserId)
        else -> owner.sendFriendRequest(targetUserId)
    }
}
