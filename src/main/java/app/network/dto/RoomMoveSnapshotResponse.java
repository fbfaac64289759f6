/*
 * Holds a room user id and a list of actors, built from a presence mask in which roomUserId is
 * required and actors falls back to an empty list. The static $childSerializers array supplies a
 * lazily built serializer only for the list at index 1.
 */
package app.network.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomMoveSnapshotResponse {
    public static final RoomMoveSnapshotResponseSerializerHolder Companion = new RoomMoveSnapshotResponseSerializerHolder();
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(2))};
    public final String roomUserId;
    public final List actors;

    public RoomMoveSnapshotResponse(int seenMask, String roomUserId, List actors) {
        // roomUserId is required
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomMoveSnapshotResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        // Bit 2 marks actors. When it is absent, EmptyList.INSTANCE is stored, so a response with
        // no actors reads as an empty list rather than null.
        if ((seenMask & 2) == 0) {
            this.actors = EmptyList.INSTANCE;
        } else {
            this.actors = actors;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomMoveSnapshotResponse)) {
            return false;
        }
        RoomMoveSnapshotResponse roomMoveSnapshotResponse = (RoomMoveSnapshotResponse) obj;
        if (!Intrinsics.areEqual(this.roomUserId, roomMoveSnapshotResponse.roomUserId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.actors, roomMoveSnapshotResponse.actors)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // roomUserId is hashed with no null check because it is the required field.
        return this.actors.hashCode() + (this.roomUserId.hashCode() * 31);
    }

    public final String toString() {
        return "RoomMoveSnapshotResponse(roomUserId=" + this.roomUserId + ", actors=" + this.actors + ")";
    }
}
