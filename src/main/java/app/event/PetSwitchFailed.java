/*
 * Wraps a pet-switch result payload as the failure case of a room event. The success case is a
 * separate class, PetSwitchSuccess, built on the same payload type.
 */
package app.event;

import app.network.dto.RoomPetSwitchResultPayload;

/** A pet switch failed. */
public final class PetSwitchFailed extends RoomEvent {
    public final RoomPetSwitchResultPayload payload;

    public PetSwitchFailed(RoomPetSwitchResultPayload payload) {
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class check keeps a failure from equaling a success that carries an equal payload.
        if (!(o instanceof PetSwitchFailed)) {
            return false;
        }
        PetSwitchFailed other = (PetSwitchFailed) o;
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
        return "PetSwitchFailed(payload=" + payload + ")";
    }
}
