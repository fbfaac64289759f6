/*
 * serializer() returns RoomFriendUserDtoSerializer2.INSTANCE, and the provider holds no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFriendUserDtoSerializerProvider {
    public final KSerializer serializer() {
        return RoomFriendUserDtoSerializer2.INSTANCE;
    }
}
