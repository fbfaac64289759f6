/*
 * serializer() returns RoomActorPresenceDtoSerializer.INSTANCE, and the provider itself carries no
 * state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomActorPresenceDtoSerializerProvider {
    public final KSerializer serializer() {
        return RoomActorPresenceDtoSerializer.INSTANCE;
    }
}
