/*
 * Carries a positions snapshot request through the room event stream. Its non-null payload decides
 * equality, hash and text form.
 */
package app.event;

import app.network.dto.RoomPositionsSyncRequest;

/** Carries a positions snapshot. */
public final class PositionsSync extends RoomEvent {
    public final RoomPositionsSyncRequest payload;

    public PositionsSync(RoomPositionsSyncRequest payload) {
        // Throws on null before the field is set, so later methods can use payload directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PositionsSync)) {
            return false;
        }
        PositionsSync other = (PositionsSync) o;
        // Once both sides are non-null, areEqual delegates to the payload's own equals.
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
        return "PositionsSync(payload=" + payload + ")";
    }
}
