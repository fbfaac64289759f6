/*
 * Holds a room user id, a visitor user id, an epoch and a server time, plus actorKey, which
 * mirrors the visitor id. Only roomUserId has to be present. The mask constructor fills the other
 * fields with "" or 0, then copies the resolved visitor id into actorKey. equals, hashCode and
 * toString use the four decoded fields and ignore actorKey.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final /* data */ class RoomAiChatDoneDto {
    public static final RoomAiChatDoneDtoSerializerProvider Companion = new RoomAiChatDoneDtoSerializerProvider();
    public final long epoch;
    public final long serverTime;
    public final String roomUserId;
    public final String visitorUserId;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;

    /**
     * Mask bits are 1 for roomUserId, 2 for visitorUserId, 4 for epoch and 8 for serverTime. A
     * mask of 1 yields visitorUserId "", epoch 0 and serverTime 0. Any mask lacking bit 1, such as
     * 14, throws.
     */
    public RoomAiChatDoneDto(int mask, String roomUserId, String visitorUserId, long epoch, long serverTime) {
        // only roomUserId (bit 0) is required
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, RoomAiChatDoneDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        if ((mask & 2) == 0) {
            this.visitorUserId = "";
        } else {
            this.visitorUserId = visitorUserId;
        }
        if ((mask & 4) == 0) {
            this.epoch = 0L;
        } else {
            this.epoch = epoch;
        }
        if ((mask & 8) == 0) {
            this.serverTime = 0L;
        } else {
            this.serverTime = serverTime;
        }
        // This must come after the visitorUserId branch so that actorKey receives the defaulted
        // value; when the input has no visitor id, actorKey is "".
        this.actorKey = this.visitorUserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomAiChatDoneDto)) {
            return false;
        }
        RoomAiChatDoneDto roomAiChatDoneDto = (RoomAiChatDoneDto) other;
        return Intrinsics.areEqual(this.roomUserId, roomAiChatDoneDto.roomUserId) && Intrinsics.areEqual(this.visitorUserId, roomAiChatDoneDto.visitorUserId) && this.epoch == roomAiChatDoneDto.epoch && this.serverTime == roomAiChatDoneDto.serverTime;
    }

    @Override
    public final int hashCode() {
        // actorKey is left out, in line with equals.
        return Long.hashCode(this.serverTime) + Strings.hashLong(this.epoch, Strings.hashString(this.roomUserId.hashCode() * 31, 31, this.visitorUserId), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.newBuilder("RoomAiChatDoneDto(roomUserId=", this.roomUserId, ", visitorUserId=", this.visitorUserId, ", epoch=");
        builder.append(this.epoch);
        builder.append(", serverTime=");
        builder.append(this.serverTime);
        builder.append(")");
        return builder.toString();
    }
}
