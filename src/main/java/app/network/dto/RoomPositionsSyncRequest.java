/*
 * Holds a room position sync request made of a room user id and a list of actors, with copying,
 * equality, hashing and text form. The deserializing constructor fills in an empty list when
 * actors were absent. The copy helpers build a new request for a changed actor list while keeping
 * the user id.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomPositionsSyncRequest {
    public static final RoomPositionsSyncRequestSerializerProvider Companion = new RoomPositionsSyncRequestSerializerProvider();
    public static final Lazy[] lazySerializers;
    public final String roomUserId;
    public final List actors;

    static {
        // Slot 0 is null because roomUserId needs no lazy serializer. Slot 1's serializer is
        // created on first use, and PUBLICATION mode lets racing threads each run the initializer
        // while only one result is kept.
        lazySerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(3))};
    }

    public RoomPositionsSyncRequest(int seen, String roomUserId, List actors) {
        // roomUserId, mask value 1, must be present; a missing actors list becomes the shared
        // empty list.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomPositionsSyncRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        if ((seen & 2) == 0) {
            this.actors = EmptyList.INSTANCE;
        } else {
            this.actors = actors;
        }
    }

    public RoomPositionsSyncRequest(String roomUserId, List actors) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(actors, "actors");
        this.roomUserId = roomUserId;
        this.actors = actors;
    }

    /** copy under the name the room's event collector calls. */
    public static RoomPositionsSyncRequest copyWithActors(RoomPositionsSyncRequest request, List actors) {
        return copy(request, actors);
    }

    public static RoomPositionsSyncRequest copy(RoomPositionsSyncRequest roomPositionsSyncRequest, List list) {
        String roomUserId = roomPositionsSyncRequest.roomUserId;
        roomPositionsSyncRequest.getClass();
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        // Building through the public constructor means a null actor list is rejected by that
        // constructor's null check.
        return new RoomPositionsSyncRequest(roomUserId, list);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomPositionsSyncRequest)) {
            return false;
        }
        RoomPositionsSyncRequest that = (RoomPositionsSyncRequest) other;
        if (!Intrinsics.areEqual(this.roomUserId, that.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actors, that.actors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.roomUserId.hashCode();
        // The hash is roomUserId's hash times 31 plus the list's hash, consistent with equals
        // comparing the same two fields.
        return this.actors.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "RoomPositionsSyncRequest(roomUserId=" + this.roomUserId + ", actors=" + this.actors + ")";
    }
}
