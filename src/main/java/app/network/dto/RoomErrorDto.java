/*
 * Holds an error reported for a room: a numeric code, a short msg, a msgKey and a message. The
 * mask constructor gives every element absent from decoded data a default: code -1, empty strings,
 * and a message copied from msg. The three-argument constructor builds one directly with an empty
 * msgKey. equals, hashCode and toString cover the four fields in the same order.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomErrorDto {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    public final int code;
    public final String msg;
    public final String msgKey;
    public final String message;

    // Each bit of seen marks an element that was present; missing ones take their defaults
    public RoomErrorDto(int seen, int code, String msg, String msgKey, String message) {
        // A missing code becomes -1; for example, seen = 0 yields code -1 and empty msg, msgKey
        // and message.
        if ((seen & 1) == 0) {
            this.code = -1;
        } else {
            this.code = code;
        }
        if ((seen & 2) == 0) {
            this.msg = "";
        } else {
            this.msg = msg;
        }
        if ((seen & 4) == 0) {
            this.msgKey = "";
        } else {
            this.msgKey = msgKey;
        }
        // This fallback reads this.msg, so it must stay after msg is assigned. For seen = 2 with
        // msg "x", message becomes "x" as well.
        if ((seen & 8) == 0) {
            this.message = this.msg;
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomErrorDto)) {
            return false;
        }
        RoomErrorDto that = (RoomErrorDto) other;
        if (this.code != that.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, that.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgKey, that.msgKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based hash over code, msg, msgKey and message; the strings are dereferenced
        // directly, so they must be non-null.
        int hash = Integer.hashCode(this.code);
        int res = hash * 31;
        int temp = res + this.msg.hashCode();
        int res2 = temp * 31;
        int temp2 = res2 + this.msgKey.hashCode();
        int res3 = temp2 * 31;
        return res3 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RoomErrorDto(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", msgKey=");
        sb.append(this.msgKey);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Parameter order differs from field order, with msg first, then code, then message; msgKey is
     * set to an empty string here.
     */
    public RoomErrorDto(String msg, int code, String message) {
        this.code = code;
        this.msg = msg;
        this.msgKey = "";
        this.message = message;
    }
}
