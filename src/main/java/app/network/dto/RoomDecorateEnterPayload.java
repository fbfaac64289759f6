package app.network.dto;

import app.util.Strings;

/**
 * Payload with a single required field, roomUserId.
 */
@na.e_2
public final class RoomDecorateEnterPayload {
    public static final RoomAiChatAiAudioDeltaDtoSerializers Companion = new RoomAiChatAiAudioDeltaDtoSerializers();
    public final String roomUserId;

    /**
     * i_ must have bit 1 set. Without it the call below runs, and a NullPointerException is thrown
     * if that call returns.
     */
    public RoomDecorateEnterPayload(int i_, String str) {
        if (1 != (i_ & 1)) {
            ra.t0_2.h(i_, 1, RoomDecorateEnterPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = str;
    }

    /**
     * Direct constructor for building the payload in code. It bypasses the mask check.
     */
    public RoomDecorateEnterPayload(String str) {
        m9.j.e(str, "roomUserId");
        this.roomUserId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RoomDecorateEnterPayload) && m9.j.a(this.roomUserId, ((RoomDecorateEnterPayload) obj).roomUserId);
    }

    @Override
    public final int hashCode() {
        return this.roomUserId.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("RoomDecorateEnterPayload(roomUserId=", this.roomUserId, ")");
    }
}
