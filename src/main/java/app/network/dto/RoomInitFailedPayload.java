/*
 * Describes a failed room initialisation with four strings: room user id, target user id, pet id
 * and reason. Direct code uses the no-argument constructor, and deserialization uses the mask
 * constructor, which keeps each decoded field whose bit is set. equals, hashCode and toString
 * cover all four fields in declaration order.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomInitFailedPayload {
    public static final RoomInitFailedPayloadCompanion Companion = new RoomInitFailedPayloadCompanion();
    public final String roomUserId;
    public final String targetUserId;
    public final String petId;
    public final String reason;

    /**
     * Sets every id to "" and the reason to "invalid_payload".
     */
    public RoomInitFailedPayload() {
        this.roomUserId = "";
        this.targetUserId = "";
        this.petId = "";
        this.reason = "invalid_payload";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomInitFailedPayload)) {
            return false;
        }
        RoomInitFailedPayload payload = (RoomInitFailedPayload) other;
        if (!Intrinsics.areEqual(roomUserId, payload.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(targetUserId, payload.targetUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(petId, payload.petId)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, payload.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // roomUserId times 31 is combined with targetUserId and then petId, and reason's hash is
        // added last, matching the fields equals compares.
        int hash = Strings.combineHash(Strings.combineHash(roomUserId.hashCode() * 31, 31, targetUserId), 31, petId);
        return reason.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Strings.finish(Strings.startBuilder("RoomInitFailedPayload(roomUserId=", roomUserId, ", targetUserId=", targetUserId, ", petId="), petId,
                ", reason=", reason, ")");
    }

    // Used by the generated serializer; seenMask tells which elements were present in the input.
    public RoomInitFailedPayload(int seenMask, String roomUserId, String targetUserId, String petId, String reason) {
        // Bits 1, 2, 4 and 8 each keep one decoded field. For example, mask 9 keeps roomUserId and
        // reason and sets targetUserId and petId to "".
        if ((seenMask & 1) == 0) {
            this.roomUserId = "";
        } else {
            this.roomUserId = roomUserId;
        }
        if ((seenMask & 2) == 0) {
            this.targetUserId = "";
        } else {
            this.targetUserId = targetUserId;
        }
        if ((seenMask & 4) == 0) {
            this.petId = "";
        } else {
            this.petId = petId;
        }
        // When bit 8 is clear, reason becomes the empty string.
        if ((seenMask & 8) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
    }
}
