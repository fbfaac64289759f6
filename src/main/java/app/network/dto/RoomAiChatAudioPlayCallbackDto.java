/*
 * Carries an audio playback callback for a room AI chat: room and visitor user ids, an epoch,
 * message and speaker ids, a play order and a reason. Every field is optional, and both
 * constructors fall back to empty strings and zeros. Both constructors derive actorKey and speaker
 * from visitorUserId and speakerId after the other fields are set. equals, hashCode and toString
 * use only the seven stored fields; this is consistent because the two derived fields always match
 * those stored fields.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomAiChatAudioPlayCallbackDto {
    public static final RoomAiChatAudioPlayCallbackDtoCompanion Companion = new RoomAiChatAudioPlayCallbackDtoCompanion();
    public final String roomUserId;
    public final String visitorUserId;
    public final long epoch;
    public final String messageId;
    public final String speakerId;
    public final int playOrder;
    public final String reason;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;
    /** speakerId under the name the AI chat session logs. */
    public final String speaker;

    /**
     * Builds an instance with every field at its default, the same result the mask constructor
     * gives for a mask of 0.
     */
    public RoomAiChatAudioPlayCallbackDto() {
        this.roomUserId = "";
        this.visitorUserId = "";
        this.epoch = 0L;
        this.messageId = "";
        this.speakerId = "";
        this.playOrder = 0;
        this.reason = "";
        this.actorKey = this.visitorUserId;
        this.speaker = this.speakerId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomAiChatAudioPlayCallbackDto)) {
            return false;
        }
        RoomAiChatAudioPlayCallbackDto dto = (RoomAiChatAudioPlayCallbackDto) obj;
        return Intrinsics.areEqual(this.roomUserId, dto.roomUserId) && Intrinsics.areEqual(this.visitorUserId, dto.visitorUserId) && this.epoch == dto.epoch && Intrinsics.areEqual(this.messageId, dto.messageId) && Intrinsics.areEqual(this.speakerId, dto.speakerId) && this.playOrder == dto.playOrder && Intrinsics.areEqual(this.reason, dto.reason);
    }

    public final int hashCode() {
        // Seeds with roomUserId times 31, then folds in the remaining stored fields in declaration
        // order with factor 31 through the Strings helpers; actorKey and speaker are left out.
        int h1 = Strings.mixHashString(this.roomUserId.hashCode() * 31, 31, this.visitorUserId);
        int h2 = Strings.mixHashString(Strings.mixHashLong(this.epoch, h1, 31), 31, this.messageId);
        int h3 = Strings.mixHashString(h2, 31, this.speakerId);
        int h4 = Strings.mixHash(this.playOrder, h3, 31);
        return this.reason.hashCode() + h4;
    }

    public final String toString() {
        return Strings.startToString("RoomAiChatAudioPlayCallbackDto(roomUserId=", this.roomUserId, ", visitorUserId=", this.visitorUserId, ", epoch=").append(this.epoch).append(", messageId=").append(this.messageId).append(", speakerId=").append(this.speakerId).append(", playOrder=").append(this.playOrder).append(", reason=").append(this.reason).append(")").toString();
    }

    /**
     * Each bit of i chooses the decoded argument over the default: 1 roomUserId, 2 visitorUserId,
     * 4 epoch, 8 messageId, 16 speakerId, 32 playOrder, 64 reason. For i = 5, only roomUserId and
     * epoch come from the arguments, and the others become "" or 0.
     */
    public RoomAiChatAudioPlayCallbackDto(int i, String str, String str2, long j, String str3, String str4, int i2, String str5) {
        if ((i & 1) == 0) {
            this.roomUserId = "";
        } else {
            this.roomUserId = str;
        }
        if ((i & 2) == 0) {
            this.visitorUserId = "";
        } else {
            this.visitorUserId = str2;
        }
        if ((i & 4) == 0) {
            this.epoch = 0L;
        } else {
            this.epoch = j;
        }
        if ((i & 8) == 0) {
            this.messageId = "";
        } else {
            this.messageId = str3;
        }
        if ((i & 16) == 0) {
            this.speakerId = "";
        } else {
            this.speakerId = str4;
        }
        if ((i & 32) == 0) {
            this.playOrder = 0;
        } else {
            this.playOrder = i2;
        }
        if ((i & 64) == 0) {
            this.reason = "";
        } else {
            this.reason = str5;
        }
        // These are assigned last so they copy the resolved values, including the empty-string
        // defaults.
        this.actorKey = this.visitorUserId;
        this.speaker = this.speakerId;
    }
}
