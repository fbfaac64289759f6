/*
 * Returns the shared RoomFriendRecommendationsResponseSerializer instance as a kotlinx serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return RoomFriendRecommendationsResponseSerializer.INSTANCE;
    }
}
