/*
 * serializer() returns RoomPetSwitchPayloadSerializer2.INSTANCE, and the provider itself holds no
 * state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomPetSwitchPayloadSerializerProvider {
    public final KSerializer serializer() {
        return RoomPetSwitchPayloadSerializer2.INSTANCE;
    }
}
