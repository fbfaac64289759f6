package app.model

import app.network.dto.RoomFriendRequestDto
import app.network.dto.RoomFriendUserDto
import app.network.dto.RoomFurnitureCatalogResponse

/** A friend request as the room socket delivers it (HomeClickHandler hands these to kind 6). */
typealias FriendRequest = RoomFriendRequestDto

/** The request's id. */
val FriendRequest.id: Long get() = requestId

/** A user a friend request can be sent to (search result, visitor or recommendation). */
typealias FriendCandidate = RoomFriendUserDto

/** The furniture catalog Unity reports, handed to the room view model (RoomEventCollector, kind 5). */
typealias RoomCommand = RoomFurnitureCatalogResponse

/** The room request the home task saves with retries (CoroutineTask kind 7): the room's positions. */
typealias RoomRequest = app.network.dto.RoomPositionsSyncRequest
