/*
 * Holds the result of switching a room pet: room user id, target user id, pet id and reason. The
 * no-argument constructor sets the ids to empty strings and reason to "invalid_payload". The mask
 * constructor used by deserialization treats every field as optional and substitutes an empty
 * string for each absent one, reason included.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomPetSwitchResultPayload {
    public static final RoomPetSwitchResultPayloadCompanion Companion = new RoomPetSwitchResultPayloadCompanion();
    public final String petId;
    public final String reason;
    public final String roomUserId;
    public final String targetUserId;

    public RoomPetSwitchResultPayload() {
        this.roomUserId = "";
        this.targetUserId = "";
        this.petId = "";
        this.reason = "invalid_payload";
    }

    // Used by the generated serializer: each bit of seenMask marks a field that was present in the input.
    public RoomPetSwitchResultPayload(int seenMask, String roomUserId, String targetUserId, String petId, String reason) {
        // Bits 1, 2, 4 and 8 mark roomUserId, targetUserId, petId and reason. A mask of 12 keeps
        // petId and reason and leaves both user ids empty.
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
        if ((seenMask & 8) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomPetSwitchResultPayload)) {
            return false;
        }
        RoomPetSwitchResultPayload other = (RoomPetSwitchResultPayload) obj;
        // All four strings take part, compared in declaration order.
        return Intrinsics.areEqual(this.roomUserId, other.roomUserId) && Intrinsics.areEqual(this.targetUserId, other.targetUserId) && Intrinsics.areEqual(this.petId, other.petId) && Intrinsics.areEqual(this.reason, other.reason);
    }

    public int hashCode() {
        // Starts from roomUserId.hashCode() × 31, folds in targetUserId and petId through
        // Strings.hashWith with 31, then adds reason's hash.
        return this.reason.hashCode() + Strings.hashWith(Strings.hashWith(this.roomUserId.hashCode() * 31, 31, this.targetUserId), 31, this.petId);
    }

    public String toString() {
        String roomUserId = this.roomUserId;
        String targetUserId = this.targetUserId;
        String petId = this.petId;
        String reason = this.reason;
        StringBuilder builder = Strings.newBuilder("RoomPetSwitchResultPayload(roomUserId=", roomUserId, ", targetUserId=", targetUserId, ", petId=");
        return Strings.appendAndBuild(builder, petId, ", reason=", reason, ")");
    }
}
