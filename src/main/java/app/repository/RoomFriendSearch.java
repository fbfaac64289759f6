/*
 * Search query value holding an optional uid and an optional phone, compared and hashed by both.
 */
package app.repository;

import a2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class RoomFriendSearch {

    public final String uid;

    public final String phone;

    public RoomFriendSearch(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFriendSearch)) {
            return false;
        }
        RoomFriendSearch roomFriendSearch = (RoomFriendSearch) obj;
        if (!Intrinsics.areEqual(this.uid, roomFriendSearch.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, roomFriendSearch.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        // A null field counts as 0, so a query with both fields null hashes to 0, and one with
        // only phone set hashes to phone.hashCode().
        int hash = (uid == null ? 0 : uid.hashCode()) * 31;
        String phone = this.phone;
        return hash + (phone != null ? phone.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Strings.concatToString("RoomFriendSearch(uid=", this.uid, ", phone=", this.phone, ")");
    }
}
