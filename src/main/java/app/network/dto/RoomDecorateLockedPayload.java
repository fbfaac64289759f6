/*
 * Immutable payload pairing a locked flag with a reason string, with value-based equality. The
 * mask constructor used on deserialization requires the locked element and fills in an empty
 * reason when none arrived. The other constructor takes both values directly and rejects a null
 * reason.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomDecorateLockedPayload {
    public static final RoomDecorateLockedPayloadSerializerProvider Companion = new RoomDecorateLockedPayloadSerializerProvider();
    public final boolean locked;
    public final String reason;

    /**
     * Bit value 1 is locked (required) and bit value 2 is reason. Mask 1 takes locked from the
     * input and sets reason to ""; mask 2 fails because 2 & 1 is 0.
     */
    public RoomDecorateLockedPayload(String reason, int seenMask, boolean locked) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomDecorateLockedPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.locked = locked;
        // A missing reason becomes "" rather than null, so hashCode and toString always have a
        // string to work with.
        if ((seenMask & 2) == 0) {
            this.reason = "";
            return;
        }
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomDecorateLockedPayload)) {
            return false;
        }
        RoomDecorateLockedPayload payload = (RoomDecorateLockedPayload) other;
        if (locked != payload.locked) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, payload.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that value is multiplied by 31
        // and reason's hash is added.
        int result = Boolean.hashCode(locked) * 31;
        return reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RoomDecorateLockedPayload(locked=" + locked + ", reason=" + reason + ")";
    }

    /**
     * This constructor has no mask, so the caller must supply both values.
     */
    public RoomDecorateLockedPayload(boolean locked, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.locked = locked;
        this.reason = reason;
    }
}
