/*
 * Holds the single roomUserId sent when entering room decoration. The mask constructor requires
 * bit 0, while the direct constructor rejects a null id. Equality, hash and text form all depend
 * on that one field.
 */
package app.network.dto;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomDecorateEnterPayload {
    public static final RoomDecorateEnterPayloadSerializerProvider Companion = new RoomDecorateEnterPayloadSerializerProvider();
    public final String roomUserId;

    /**
     * Mask constructor: bit 0 must be set, otherwise a missing-field exception is raised against
     * the serializer's descriptor; mask 1 is accepted.
     */
    public RoomDecorateEnterPayload(int i_, String str) {
        if (1 != (i_ & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i_, 1, RoomDecorateEnterPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = str;
    }

    /**
     * Direct constructor; a null roomUserId fails the not-null check before the field is assigned.
     */
    public RoomDecorateEnterPayload(String str) {
        Intrinsics.checkNotNullParameter(str, "roomUserId");
        this.roomUserId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RoomDecorateEnterPayload) && Intrinsics.areEqual(this.roomUserId, ((RoomDecorateEnterPayload) obj).roomUserId);
    }

    @Override
    public final int hashCode() {
        // Uses only roomUserId, matching equals.
        return this.roomUserId.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("RoomDecorateEnterPayload(roomUserId=", this.roomUserId, ")");
    }
}
