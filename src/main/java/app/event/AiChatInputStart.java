/*
 * Marks the start of a chat input turn for the room user named in the payload, as a room event
 * compared by value.
 */
package app.event;

import app.network.dto.RoomVisitPayload;

/** A new AI chat input turn started. */
public final class AiChatInputStart extends RoomEvent {
    public final RoomVisitPayload payload;

    public AiChatInputStart(RoomVisitPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AiChatInputStart)) {
            return false;
        }
        AiChatInputStart other = (AiChatInputStart) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only roomUserId, so events for one user share a hash even if their payloads
        // differ in other ways. equals still compares the whole payload.
        return payload.roomUserId.hashCode();
    }

    @Override
    public final String toString() {
        return "AiChatInputStart(payload=" + payload + ")";
    }
}
