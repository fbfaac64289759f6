package app.network.dto;

public final class RoomDressItemDtoSerializerProvider {
    /**
     * Returns RoomFriendUserDtoSerializer2.INSTANCE as this provider's serializer.
     */
    public final na.a_2 serializer() {
        return RoomFriendUserDtoSerializer2.INSTANCE;
    }
}
