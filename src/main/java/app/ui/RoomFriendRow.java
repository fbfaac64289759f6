/*
 * An immutable value for one friend row: a user plus two flags, compared by value so that
 * applyFilter can tell when a rebuilt list matches the previous one. equals and hashCode use all
 * three fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;
import app.network.dto.RoomFriendUserDto;

public final class RoomFriendRow {
    public final boolean currentVisit;
    public final boolean loading;
    public final RoomFriendUserDto user;

    /**
     * The order is user, loading, currentVisit; applyFilter passes the selectedUid match in the
     * loading position.
     */
    public RoomFriendRow(RoomFriendUserDto user, boolean loading, boolean currentVisit) {
        this.user = user;
        this.loading = loading;
        this.currentVisit = currentVisit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFriendRow)) {
            return false;
        }
        RoomFriendRow roomFriendRow = (RoomFriendRow) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.user, roomFriendRow.user) || this.loading != roomFriendRow.loading) {
            return false;
        }
        boolean current = this.currentVisit;
        boolean otherCurrent = roomFriendRow.currentVisit;
        // This gives the same result as current == otherCurrent.
        return current ? otherCurrent : !otherCurrent;
    }

    @Override
    public final int hashCode() {
        int hash = Strings.combine(this.user.hashCode() * 31, 31, this.loading);
        // The currentVisit hash is added after user and loading have been combined, so rows that
        // are equal also have equal hashes.
        return Boolean.hashCode(this.currentVisit) + hash;
    }

    @Override
    public final String toString() {
        // The text labels the value RoomFriendUserRow rather than using the class name.
        StringBuilder sb2 = new StringBuilder("RoomFriendUserRow(user=");
        sb2.append(this.user);
        sb2.append(", loading=");
        sb2.append(this.loading);
        sb2.append(", currentVisit=");
        return Strings.finish(sb2, this.currentVisit, ")");
    }
}
