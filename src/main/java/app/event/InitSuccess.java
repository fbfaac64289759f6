/*
 * Reports a successful room initialization and carries the payload for the room user it applies
 * to.
 */
package app.event;

import app.network.dto.RoomInitSuccessPayload;

// Room initialization succeeded.
public final class InitSuccess extends RoomEvent {
    public final RoomInitSuccessPayload payload;

    public InitSuccess(RoomInitSuccessPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitSuccess)) {
            return false;
        }
        InitSuccess other = (InitSuccess) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only roomUserId, so successes for one user hash the same while equals still checks
        // the full payload. Equal payloads must share a roomUserId for the two methods to agree.
        return payload.roomUserId.hashCode();
    }

    @Override
    public final String toString() {
        return "InitSuccess(payload=" + payload + ")";
    }
}
