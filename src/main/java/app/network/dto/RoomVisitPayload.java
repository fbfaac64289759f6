/*
 * Value wrapping a single roomUserId, whose default is an empty string. The mask constructor uses
 * the decoded value only when bit 1 is set. The one-argument constructor requires a non-null id,
 * and the no-argument one delegates with the empty default.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomVisitPayload {
    public static final RoomVisitPayloadCompanion Companion = new RoomVisitPayloadCompanion();
    public final String roomUserId;

    // seen is the bit mask of the fields present in the decoded input
    public RoomVisitPayload(int seen, String roomUserId) {
        // A roomUserId missing from decoded input becomes an empty string, which matches the
        // no-argument constructor.
        if ((seen & 1) == 0) {
            this.roomUserId = "";
            return;
        }
        this.roomUserId = roomUserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomVisitPayload)) {
            return false;
        }
        RoomVisitPayload payload = (RoomVisitPayload) other;
        if (!Intrinsics.areEqual(roomUserId, payload.roomUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return roomUserId.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("RoomVisitPayload(roomUserId=", roomUserId, ")");
    }

    public RoomVisitPayload(String roomUserId) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        this.roomUserId = roomUserId;
    }

    public RoomVisitPayload() {
        this("");
    }
}
