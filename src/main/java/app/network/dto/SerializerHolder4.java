/*
 * Returns the shared RoomInitPayloadSerializer instance as a kotlinx serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return RoomInitPayloadSerializer.INSTANCE;
    }
}
