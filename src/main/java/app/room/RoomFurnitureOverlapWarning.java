/*
 * Immutable value holding one overlap count, compared and hashed by that count alone, so two
 * warnings with the same count are equal.
 */
package app.room;

public final class RoomFurnitureOverlapWarning {
    public final int overlapCount;

    public RoomFurnitureOverlapWarning(int overlapCount) {
        this.overlapCount = overlapCount;
    }

    @Override
    public String toString() {
        return "RoomFurnitureOverlapWarning(overlapCount=" + this.overlapCount + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.overlapCount);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RoomFurnitureOverlapWarning)) {
            return false;
        }

        RoomFurnitureOverlapWarning warning = (RoomFurnitureOverlapWarning) other;
        return this.overlapCount == warning.overlapCount ? true : false;
    }
}
