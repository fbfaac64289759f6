package app.network.dto

/** The users a room friend search returns (GET v1/room/friends/search). */
typealias RoomFriendSearchResponse = List<RoomFriendUserDto>

/** The friend request a create/accept/reject call returns. */
typealias RoomFriendRequestResponse = RoomFriendRequestDto
