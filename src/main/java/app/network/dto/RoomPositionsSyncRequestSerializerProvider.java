/*
 * serializer() returns RoomPositionsSyncRequestSerializer.INSTANCE, and the provider has no
 * fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomPositionsSyncRequestSerializerProvider {
    public final KSerializer serializer() {
        return RoomPositionsSyncRequestSerializer.INSTANCE;
    }
}
