/*
 * Wraps a furniture save payload as a room event with value equality. Two save requests built from
 * equal payloads therefore compare equal.
 */
package app.event;

import app.network.dto.UnityFurnitureSavePayload;

/** A room furniture save request. */
public final class FurnitureSave extends RoomEvent {
    public final UnityFurnitureSavePayload payload;

    public FurnitureSave(UnityFurnitureSavePayload payload) {
        // Fails fast on a null payload instead of letting it surface later in hashCode or
        // toString.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FurnitureSave)) {
            return false;
        }
        FurnitureSave other = (FurnitureSave) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(payload, other.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares the same payload.
        return payload.hashCode();
    }

    @Override
    public final String toString() {
        return "FurnitureSave(payload=" + payload + ")";
    }
}
