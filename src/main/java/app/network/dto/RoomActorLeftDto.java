/*
 * Describes a user leaving a room, decoded through the bitmask constructor. The constructor
 * requires both ids, defaults serverTime to 0, and copies actorUserId into userId. equals,
 * hashCode and toString use only roomUserId, actorUserId and serverTime.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomActorLeftDto {
    public static final RoomActorLeftDtoSerializerProvider Companion = new RoomActorLeftDtoSerializerProvider();
    public final String roomUserId;
    public final long serverTime;
    public final String actorUserId;
    /** actorUserId under the name the room's event collector reads. */
    public final String userId;

    /**
     * Parameter order differs from bit order. Bit 4 is serverTime, and mask 3 covers the two ids.
     */
    public RoomActorLeftDto(int seen, long serverTime, String roomUserId, String actorUserId) {
        // roomUserId and actorUserId are required
        if (3 != (seen & 3)) {
            // For example, seen = 5 (one id plus serverTime) gives 5 & 3 = 1, so this throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomActorLeftDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        this.actorUserId = actorUserId;
        if ((seen & 4) == 0) {
            this.serverTime = 0;
        } else {
            this.serverTime = serverTime;
        }
        // Must come after the actorUserId assignment, which it reads. The copy always equals
        // actorUserId, which is why equals and hashCode can leave it out.
        this.userId = this.actorUserId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomActorLeftDto)) {
            return false;
        }
        RoomActorLeftDto roomActorLeftDto = (RoomActorLeftDto) other;
        if (!Intrinsics.areEqual(this.roomUserId, roomActorLeftDto.roomUserId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.actorUserId, roomActorLeftDto.actorUserId)) {
            return this.serverTime == roomActorLeftDto.serverTime;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.serverTime) + Strings.combineHash(this.roomUserId.hashCode() * 31, 31, this.actorUserId);
    }

    public final String toString() {
        StringBuilder sb = Strings.startBuilder("RoomActorLeftDto(roomUserId=", this.roomUserId, ", actorUserId=", this.actorUserId, ", serverTime=");
        sb.append(this.serverTime);
        sb.append(")");
        return sb.toString();
    }
}
