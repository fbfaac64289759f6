/*
 * Holds one room epoch update: a required roomUserId plus visitorUserId, epoch, reason and
 * serverTime, each of which has a fallback when it is missing from the payload. The mask
 * constructor fills the optional fields from their defaults, then copies reason into trigger and
 * visitorUserId into actorKey. equals, hashCode and toString cover only the five payload fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;
import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomAiChatEpochUpdatedDto {
    public static final RoomAiChatEpochUpdatedDtoSerializerAccessor Companion = new RoomAiChatEpochUpdatedDtoSerializerAccessor();
    public final long epoch;
    public final String reason;
    public final String roomUserId;
    public final long serverTime;
    public final String visitorUserId;
    /** reason under the name the room's event collector reads. */
    public final String trigger;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;

    // Used by the generated serializer; each bit of seen marks a decoded field
    public RoomAiChatEpochUpdatedDto(int seen, String roomUserId, String visitorUserId, long epoch, String reason, long serverTime) {
        super();
        // Bit 1 stands for roomUserId, the only required field; without it the constructor throws
        // MissingFieldException built from the descriptor and sets no field.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomAiChatEpochUpdatedDtoSerializer.INSTANCE.getDescriptor());
        }
        this.roomUserId = roomUserId;
        // Bits 2, 4, 8 and 16 cover visitorUserId, epoch, reason and serverTime. With seen = 5 the
        // object keeps roomUserId and epoch, and falls back to an empty visitorUserId and reason
        // and a serverTime of zero.
        if ((seen & 2) == 0) {
            this.visitorUserId = "";
        } else {
            this.visitorUserId = visitorUserId;
        }
        if ((seen & 4) == 0) {
            this.epoch = 0L;
        } else {
            this.epoch = epoch;
        }
        if ((seen & 8) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        if ((seen & 16) == 0) {
            this.serverTime = 0L;
        } else {
            this.serverTime = serverTime;
        }
        // These copies run after the defaults above, so a missing reason or visitorUserId still
        // leaves trigger and actorKey non-null and equal to their source fields.
        this.trigger = this.reason;
        this.actorKey = this.visitorUserId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomAiChatEpochUpdatedDto)) {
            return false;
        }
        RoomAiChatEpochUpdatedDto otherDto = (RoomAiChatEpochUpdatedDto) other;
        if (!Intrinsics.areEqual(this.roomUserId, otherDto.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitorUserId, otherDto.visitorUserId)) {
            return false;
        }
        if (this.epoch != otherDto.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, otherDto.reason)) {
            return false;
        }
        return this.serverTime == otherDto.serverTime;
    }

    @Override
    public int hashCode() {
        // Combines roomUserId, visitorUserId, epoch, reason and serverTime in that order through
        // the Strings helpers; trigger and actorKey are left out because they always mirror reason
        // and visitorUserId.
        int iM = Strings.hashWithString(this.roomUserId.hashCode() * 31, 31, this.visitorUserId);
        int iM2 = Strings.hashWithString(Strings.hashWithLong(this.epoch, iM, 31), 31, this.reason);
        return Long.hashCode(this.serverTime) + iM2;
    }

    @Override
    public String toString() {
        return "RoomAiChatEpochUpdatedDto(roomUserId=" + this.roomUserId + ", visitorUserId=" + this.visitorUserId + ", epoch=" + this.epoch + ", reason=" + this.reason + ", serverTime=" + this.serverTime + ")";
    }
}
