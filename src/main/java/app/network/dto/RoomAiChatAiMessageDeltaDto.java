/*
 * Immutable value holding one streamed message piece for an AI chat in a room, built from decoded
 * input by the mask constructor. Only roomUserId is required. Each of the other eleven fields
 * falls back to an empty string or zero when its bit in the mask is clear. actorKey, text and
 * order are copied from visitorUserId, content and playOrder after those defaults are applied, so
 * they always agree with them. equals, hashCode and toString use the twelve decoded fields and
 * leave the three copies out.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomAiChatAiMessageDeltaDto {
    public static final RoomAiChatAiMessageDeltaDtoCompanion Companion = new RoomAiChatAiMessageDeltaDtoCompanion();
    public final String roomUserId;
    public final String visitorUserId;
    public final long epoch;
    public final String messageId;
    public final String speakerId;
    public final String speakerRole;
    public final String targetId;
    public final String phase;
    public final int playOrder;
    public final String content;
    public final String action;
    public final long serverTime;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;
    /** content under the name the room's event collector reads. */
    public final String text;
    /** playOrder under the name the room's event collector reads. */
    public final int order;

    // seen is the bit mask of the fields present in the decoded input; missing ones get their defaults
    public RoomAiChatAiMessageDeltaDto(int seen, String roomUserId, String visitorUserId, long epoch, String messageId,
            String speakerId, String speakerRole, String targetId, String phase, int playOrder, String content,
            String action, long serverTime) {
        // Bit 1 (roomUserId) must be set; otherwise throwMissingFieldException throws
        // MissingFieldException. The throw null after it only ends the branch, so Java's
        // definite-assignment rules for the final fields are met.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomAiChatAiMessageDeltaDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        // Each optional field tests its own bit, from 2 for visitorUserId up to 0x800 for
        // serverTime. For example, seen = 0x201 keeps roomUserId and content and defaults every
        // other field.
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
            this.messageId = "";
        } else {
            this.messageId = messageId;
        }
        if ((seen & 0x10) == 0) {
            this.speakerId = "";
        } else {
            this.speakerId = speakerId;
        }
        if ((seen & 0x20) == 0) {
            this.speakerRole = "";
        } else {
            this.speakerRole = speakerRole;
        }
        if ((seen & 0x40) == 0) {
            this.targetId = "";
        } else {
            this.targetId = targetId;
        }
        if ((seen & 0x80) == 0) {
            this.phase = "";
        } else {
            this.phase = phase;
        }
        if ((seen & 0x100) == 0) {
            this.playOrder = 0;
        } else {
            this.playOrder = playOrder;
        }
        if ((seen & 0x200) == 0) {
            this.content = "";
        } else {
            this.content = content;
        }
        if ((seen & 0x400) == 0) {
            this.action = "";
        } else {
            this.action = action;
        }
        // Both branches finish by copying into the aliases, so actorKey, text and order see the
        // already defaulted values. For example, a missing content gives text = "" rather than
        // null.
        if ((seen & 0x800) == 0) {
            this.serverTime = 0L;
            this.actorKey = this.visitorUserId;
            this.text = this.content;
            this.order = this.playOrder;
            return;
        }
        this.serverTime = serverTime;
        this.actorKey = this.visitorUserId;
        this.text = this.content;
        this.order = this.playOrder;
    }

    @Override
    public final boolean equals(Object other) {
        // equals compares the twelve decoded fields in declaration order and returns at the first
        // difference. The alias fields need no check because they mirror visitorUserId, content
        // and playOrder.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomAiChatAiMessageDeltaDto)) {
            return false;
        }
        RoomAiChatAiMessageDeltaDto dto = (RoomAiChatAiMessageDeltaDto) other;
        if (!Intrinsics.areEqual(roomUserId, dto.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitorUserId, dto.visitorUserId)) {
            return false;
        }
        if (epoch != dto.epoch) {
            return false;
        }
        if (!Intrinsics.areEqual(messageId, dto.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(speakerId, dto.speakerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(speakerRole, dto.speakerRole)) {
            return false;
        }
        if (!Intrinsics.areEqual(targetId, dto.targetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(phase, dto.phase)) {
            return false;
        }
        if (playOrder != dto.playOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(content, dto.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, dto.action)) {
            return false;
        }
        return serverTime == dto.serverTime;
    }

    @Override
    public final int hashCode() {
        // hashCode folds fields in the same order as equals, starting from roomUserId's hash times
        // 31, and finally adds serverTime's Long.hashCode. roomUserId must be non-null, since its
        // hashCode is called directly.
        int hash = Strings.mixStringHash(roomUserId.hashCode() * 31, 31, visitorUserId);
        int middleHash = Strings.mixStringHash(Strings.mixStringHash(Strings.mixStringHash(Strings.mixStringHash(
                Strings.mixStringHash(Strings.mixLongHash(this.epoch, hash, 31), 31, messageId), 31, speakerId), 31,
                speakerRole), 31, targetId), 31, phase);
        int tailHash = Strings.mixStringHash(Strings.mixStringHash(Strings.mixIntHash(playOrder, middleHash, 31), 31,
                content), 31, action);
        return Long.hashCode(serverTime) + tailHash;
    }

    @Override
    public final String toString() {
        // toString prints the twelve decoded fields in declaration order and omits the three alias
        // fields.
        StringBuilder builder = Strings.builderOf("RoomAiChatAiMessageDeltaDto(roomUserId=", roomUserId,
                ", visitorUserId=", visitorUserId, ", epoch=");
        builder.append(epoch);
        builder.append(", messageId=");
        builder.append(messageId);
        Strings.appendPairs(builder, ", speakerId=", speakerId, ", speakerRole=", speakerRole);
        Strings.appendPairs(builder, ", targetId=", targetId, ", phase=", phase);
        return builder.append(", playOrder=").append(playOrder).append(", content=").append(content)
                .append(", action=").append(action).append(", serverTime=").append(serverTime).append(")")
                .toString();
    }
}
