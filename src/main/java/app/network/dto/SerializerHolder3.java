package app.network.dto;

public final class SerializerHolder3 {
    /**
     * Returns RoomFriendRecommendationsResponseSerializer.INSTANCE rather than a new instance. The
     * holder keeps no state.
     */
    public final na.a_2 serializer() {
        return RoomFriendRecommendationsResponseSerializer.INSTANCE;
    }
}
