/*
 * Holds a room chat message record decoded from input: the room, the visitor, an epoch, a message
 * id, the content and a server time. Only roomUserId is required. Every other field falls back to
 * an empty string or 0 when its bit is clear. actorKey is then copied from the resulting
 * visitorUserId. equals, hashCode and toString use the six wire fields and leave out actorKey,
 * which always matches visitorUserId.
 */
package app.network.dto;

import a2.Strings;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import a2.Strings;

@Serializable
public final class RoomAiChatHumanMessageAcceptedDto {
    public static final RoomAiChatHumanMessageAcceptedDtoSerializerProvider Companion = new RoomAiChatHumanMessageAcceptedDtoSerializerProvider();
    public final String content;
    public final long epoch;
    public final String messageId;
    public final String roomUserId;
    public final long serverTime;
    public final String visitorUserId;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;

    // Bit i of seenMask is set when field i was present in the input
    public RoomAiChatHumanMessageAcceptedDto(int seenMask, String roomUserId, String visitorUserId, long epoch, String messageId, String content, long serverTime) {
        // Mask 1 means bit 0 only, roomUserId; any mask with that bit clear throws
        // MissingFieldException.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomAiChatHumanMessageAcceptedDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        // Bits 1 to 5 map to visitorUserId, epoch, messageId, content and serverTime. For example,
        // seenMask 17 (bits 0 and 4) keeps roomUserId and content and sets every other field to
        // its default.
        if ((seenMask & 2) == 0) {
            this.visitorUserId = "";
        } else {
            this.visitorUserId = visitorUserId;
        }
        if ((seenMask & 4) == 0) {
            this.epoch = 0L;
        } else {
            this.epoch = epoch;
        }
        if ((seenMask & 8) == 0) {
            this.messageId = "";
        } else {
            this.messageId = messageId;
        }
        if ((seenMask & 16) == 0) {
            this.content = "";
        } else {
            this.content = content;
        }
        if ((seenMask & 32) == 0) {
            this.serverTime = 0L;
        } else {
            this.serverTime = serverTime;
        }
        // Runs after the default is applied, so a missing visitorUserId leaves actorKey as "" too.
        this.actorKey = this.visitorUserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomAiChatHumanMessageAcceptedDto)) {
            return false;
        }
        RoomAiChatHumanMessageAcceptedDto roomAiChatHumanMessageAcceptedDto = (RoomAiChatHumanMessageAcceptedDto) obj;
        if (!Intrinsics.areEqual(this.roomUserId, roomAiChatHumanMessageAcceptedDto.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitorUserId, roomAiChatHumanMessageAcceptedDto.visitorUserId)) {
            return false;
        }
        if (this.epoch != roomAiChatHumanMessageAcceptedDto.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, roomAiChatHumanMessageAcceptedDto.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, roomAiChatHumanMessageAcceptedDto.content)) {
            return false;
        }
        return this.serverTime == roomAiChatHumanMessageAcceptedDto.serverTime;
    }

    @Override
    public final int hashCode() {
        // Combines roomUserId and visitorUserId first, then epoch, messageId and content, and adds
        // serverTime's Long.hashCode last. Like equals, it leaves out actorKey.
        int hash = Strings.hashString(this.roomUserId.hashCode() * 31, 31, this.visitorUserId);
        return Long.hashCode(this.serverTime) + Strings.hashString(Strings.hashString(Strings.hashLong(this.epoch, hash, 31), 31, this.messageId), 31, this.content);
    }

    @Override
    public final String toString() {
        // Prints the six wire fields under their Java names; actorKey is not printed.
        return Strings.startBuilder("RoomAiChatHumanMessageAcceptedDto(roomUserId=", this.roomUserId, ", visitorUserId=", this.visitorUserId, ", epoch=").append(this.epoch)
                .append(", messageId=").append(this.messageId).append(", content=").append(this.content).append(", serverTime=").append(this.serverTime)
                .append(")").toString();
    }
}
