/*
 * Reports a failed room initialization by wrapping its failure payload in a room event. The event
 * compares, hashes and prints by that payload.
 */
package app.event;

import app.network.dto.RoomInitFailedPayload;

// Room initialization failed.
public final class InitFailed extends RoomEvent {

    public final RoomInitFailedPayload payload;

    public InitFailed(RoomInitFailedPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitFailed)) {
            return false;
        }
        InitFailed other = (InitFailed) o;
        // A null-tolerant comparison of the two payloads decides equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return payload.hashCode();
    }

    @Override
    public final String toString() {
        // Embeds the payload's own toString in the event's text.
        return "InitFailed(payload=" + payload + ")";
    }
}
