/*
 * Hands out the shared RoomMoveSnapshotResponseSerializer singleton for this response type.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomMoveSnapshotResponseSerializerHolder {

    public final KSerializer serializer() {
        return RoomMoveSnapshotResponseSerializer.INSTANCE;
    }
}
