package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One actor's place in a room: actorUserId, position, rotation and updatedAt.
 */
@Serializable
public final class RoomActorPositionDto {
    public static final RoomActorPositionDtoCompanion Companion = new RoomActorPositionDtoCompanion();
    public final String actorUserId;
    public final RoomVectorDto position;
    public final RoomVectorDto rotation;
    public final long updatedAt;
    /** actorUserId under the name the room's event collector reads. */
    public final String userId;

    public RoomActorPositionDto(String actorUserId, RoomVectorDto position, RoomVectorDto rotation, long updatedAt) {
        Intrinsics.checkNotNullParameter(actorUserId, "actorUserId");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(rotation, "rotation");
        this.actorUserId = actorUserId;
        this.position = position;
        this.rotation = rotation;
        this.updatedAt = updatedAt;
        this.userId = this.actorUserId;
    }

    // actorUserId is required (bit 1); an absent position or rotation is the zero vector, an
    // absent updatedAt is 0.
    public RoomActorPositionDto(int seen, String actorUserId, RoomVectorDto position, RoomVectorDto rotation, long updatedAt) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomActorPositionDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.actorUserId = actorUserId;
        this.position = (seen & 2) == 0 ? new RoomVectorDto() : position;
        this.rotation = (seen & 4) == 0 ? new RoomVectorDto() : rotation;
        this.updatedAt = (seen & 8) == 0 ? 0L : updatedAt;
        this.userId = this.actorUserId;
    }
}
