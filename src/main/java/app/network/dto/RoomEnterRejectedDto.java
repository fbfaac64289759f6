/*
 * Holds the details of a rejected room entry, built by the plugin's bitmask constructor. Every
 * field is optional, so the constructor makes no missing-field check. It fills each absent field
 * with an empty string or 0. equals, hashCode and toString cover all four fields.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomEnterRejectedDto {
    public static final DtoSerializerCompanion Companion = new DtoSerializerCompanion();
    public final String reason;
    public final String message;
    public final long serverTime;
    public final String roomUserId;

    /**
     * Bits: 1 roomUserId, 2 reason, 4 message, 8 serverTime. With seen = 6 only reason and message
     * come from the arguments, while roomUserId becomes "" and serverTime 0. seen = 0 yields an
     * all-default instance.
     */
    public RoomEnterRejectedDto(int seen, String roomUserId, String reason, String message, long serverTime) {
        if ((seen & 1) == 0) {
            this.roomUserId = "";
        } else {
            this.roomUserId = roomUserId;
        }
        if ((seen & 2) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        if ((seen & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seen & 8) == 0) {
            this.serverTime = 0;
        } else {
            this.serverTime = serverTime;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomEnterRejectedDto)) {
            return false;
        }
        RoomEnterRejectedDto roomEnterRejectedDto = (RoomEnterRejectedDto) other;
        if (!Intrinsics.areEqual(this.roomUserId, roomEnterRejectedDto.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, roomEnterRejectedDto.reason)) {
            return false;
        }
        // The objects are equal only if message and serverTime both match as well.
        if (Intrinsics.areEqual(this.message, roomEnterRejectedDto.message)) {
            return this.serverTime == roomEnterRejectedDto.serverTime;
        }
        return false;
    }

    public final int hashCode() {
        // The three strings are chained with 31, and serverTime's hash is added at the end without
        // a multiply.
        return Long.hashCode(this.serverTime) + Strings.combineHash(Strings.combineHash(this.roomUserId.hashCode() * 31, 31, this.reason), 31, this.message);
    }

    public final String toString() {
        StringBuilder sb = Strings.startBuilder("RoomEnterRejectedDto(roomUserId=", this.roomUserId, ", reason=", this.reason, ", message=");
        sb.append(this.message);
        sb.append(", serverTime=");
        sb.append(this.serverTime);
        sb.append(")");
        return sb.toString();
    }
}
