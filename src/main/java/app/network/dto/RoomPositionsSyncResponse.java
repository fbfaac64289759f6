package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The actors' positions in a room: roomUserId, actors and serverTime.
 */
@Serializable
public final class RoomPositionsSyncResponse {
    // Element 1 (actors) is a list of RoomActorPositionDto.
    public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(RoomActorPositionDtoSerializer.INSTANCE)), null};
    public static final RoomPositionsSyncResponseSerializerProvider Companion = new RoomPositionsSyncResponseSerializerProvider();
    public final String roomUserId;
    public final List actors;
    public final long serverTime;
    /** serverTime under the name the room's event collector reads. */
    public final long timestamp;

    public RoomPositionsSyncResponse(String roomUserId, List actors, long serverTime) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(actors, "actors");
        this.roomUserId = roomUserId;
        this.actors = actors;
        this.serverTime = serverTime;
        this.timestamp = this.serverTime;
    }

    // roomUserId is required (bit 1); absent actors are the empty list, an absent serverTime is 0.
    public RoomPositionsSyncResponse(int seen, String roomUserId, List actors, long serverTime) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomPositionsSyncResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        this.actors = (seen & 2) == 0 ? EmptyList.INSTANCE : actors;
        this.serverTime = (seen & 4) == 0 ? 0L : serverTime;
        this.timestamp = this.serverTime;
    }
}
