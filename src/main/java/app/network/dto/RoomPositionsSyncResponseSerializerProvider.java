/*
 * RoomPositionsSyncResponse.Companion is an instance of this class, and its serializer() returns
 * RoomPositionsSyncResponseSerializer.INSTANCE.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomPositionsSyncResponseSerializerProvider {
    public final KSerializer serializer() {
        return RoomPositionsSyncResponseSerializer.INSTANCE;
    }
}
