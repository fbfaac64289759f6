/*
 * Gathers the pieces of a room load: two required server responses, furniture and positions, and
 * two optional RoomAppearance values for the current and the owner dress. Equality and hashing
 * cover all four fields and accept null appearances.
 */
package app.repository;

import app.network.dto.CommonResponse;
import kotlin.jvm.internal.Intrinsics;

public final class RoomLoadParts {

    public final CommonResponse furniture;

    public final CommonResponse positions;

    public final RoomAppearance currentDress;

    public final RoomAppearance ownerDress;

    /**
     * Only furniture and positions are null-checked; a missing appearance is stored as null.
     */
    public RoomLoadParts(CommonResponse furniture, CommonResponse positions, RoomAppearance roomAppearance, RoomAppearance roomAppearance2) {
        Intrinsics.checkNotNullParameter(furniture, "furniture");
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.furniture = furniture;
        this.positions = positions;
        this.currentDress = roomAppearance;
        this.ownerDress = roomAppearance2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomLoadParts)) {
            return false;
        }
        RoomLoadParts roomLoadParts = (RoomLoadParts) obj;
        if (!Intrinsics.areEqual(this.furniture, roomLoadParts.furniture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positions, roomLoadParts.positions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDress, roomLoadParts.currentDress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerDress, roomLoadParts.ownerDress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with both appearances null the result is (furniture.hashCode() * 31 +
        // positions.hashCode()) * 961, since each null adds 0 before a further multiply by 31.
        int hash = (this.positions.hashCode() + (this.furniture.hashCode() * 31)) * 31;
        RoomAppearance roomAppearance = this.currentDress;
        int hash2 = (hash + (roomAppearance == null ? 0 : roomAppearance.hashCode())) * 31;
        RoomAppearance roomAppearance2 = this.ownerDress;
        return hash2 + (roomAppearance2 != null ? roomAppearance2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RoomLoadParts(furniture=" + this.furniture + ", positions=" + this.positions + ", currentDress=" + this.currentDress + ", ownerDress=" + this.ownerDress + ")";
    }
}
