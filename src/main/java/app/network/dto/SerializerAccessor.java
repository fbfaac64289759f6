/*
 * Returns the single RoomErrorDtoSerializer instance to callers that need a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return RoomErrorDtoSerializer.INSTANCE;
    }
}
