package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RoomFriendListResponse: hands out the one static RoomFriendListResponseSerializer instance.
 */
public final class RoomFriendListResponseCompanion {
    public final KSerializer serializer() {
        return RoomFriendListResponseSerializer.INSTANCE;
    }
}
