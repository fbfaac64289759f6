/*
 * Gives callers the RoomFriendLocationRequestSerializer singleton through one accessor method.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFriendLocationRequestSerializerProvider {
    /**
     * Returns the shared RoomFriendLocationRequestSerializer instance.
     */
    public final KSerializer serializer() {
        return RoomFriendLocationRequestSerializer.INSTANCE;
    }
}
