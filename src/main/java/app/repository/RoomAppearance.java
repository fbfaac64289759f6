/*
 * Value pairing raw RoomDressStateDto dress state with a petId, compared by both fields.
 */
package app.repository;

import app.network.dto.RoomDressStateDto;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间内「某人的外观」：只携带 {@link RoomDressStateDto} 原始状态 + {@code petId}。
 */
public final class RoomAppearance {

    public final RoomDressStateDto state;

    public final String petId;

    public RoomAppearance(RoomDressStateDto state, String petId) {
        this.state = state;
        this.petId = petId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomAppearance)) {
            return false;
        }
        RoomAppearance roomAppearance = (RoomAppearance) obj;
        if (!Intrinsics.areEqual(this.state, roomAppearance.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petId, roomAppearance.petId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so hashing requires non-null state and petId; the result is
        // the state hash times 31 plus the petId hash.
        return this.petId.hashCode() + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RoomAppearance(state=" + this.state + ", petId=" + this.petId + ")";
    }
}
