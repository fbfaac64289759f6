/*
 * Carries a request to interrupt the room AI chat: a room user id, a visitor id, a reason and a
 * client event id. Code can build it directly with all four values. The generated serializer
 * instead uses the mask constructor, which rejects input lacking roomUserId and fills the other
 * three with defaults. equals, hashCode and toString use all four fields in declaration order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomAiChatInterruptRequest {
    public static final SerializerCompanionC Companion = new SerializerCompanionC();
    public final String roomUserId;
    public final String visitorUserId;
    public final String reason;
    public final String clientEventId;

    // Used by the generated serializer; seenMask tells which elements were present in the input.
    public RoomAiChatInterruptRequest(int seenMask, String roomUserId, String visitorUserId, String reason, String clientEventId) {
        // Bit 1 is roomUserId. If it is clear, throwMissingFieldException reports the gap against
        // the serializer's descriptor, and the throw null after it ensures the constructor cannot
        // continue even if that call returned.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomAiChatInterruptRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        if ((seenMask & 2) == 0) {
            this.visitorUserId = "";
        } else {
            this.visitorUserId = visitorUserId;
        }
        // Without bit 4 the reason becomes "human_speech_start". For example, mask 1 gives
        // visitorUserId "", that reason and clientEventId "".
        if ((seenMask & 4) == 0) {
            this.reason = "human_speech_start";
        } else {
            this.reason = reason;
        }
        if ((seenMask & 8) == 0) {
            this.clientEventId = "";
        } else {
            this.clientEventId = clientEventId;
        }
    }

    /**
     * Stores every value exactly as given; no defaults are applied on this path.
     */
    public RoomAiChatInterruptRequest(String roomUserId, String visitorUserId, String reason, String clientEventId) {
        this.roomUserId = roomUserId;
        this.visitorUserId = visitorUserId;
        this.reason = reason;
        this.clientEventId = clientEventId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomAiChatInterruptRequest)) {
            return false;
        }
        RoomAiChatInterruptRequest request = (RoomAiChatInterruptRequest) other;
        if (!Intrinsics.areEqual(roomUserId, request.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(visitorUserId, request.visitorUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, request.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(clientEventId, request.clientEventId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // roomUserId times 31 is combined with visitorUserId, then with reason, and
        // clientEventId's hash is added last, so equal requests hash equally.
        int hash = Strings.combineHash(Strings.combineHash(roomUserId.hashCode() * 31, 31, visitorUserId), 31, reason);
        return clientEventId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Strings.finish(Strings.startBuilder("RoomAiChatInterruptRequest(roomUserId=", roomUserId, ", visitorUserId=", visitorUserId, ", reason="), reason,
                ", clientEventId=", clientEventId, ")");
    }
}
