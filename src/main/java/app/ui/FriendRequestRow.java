/*
 * Value object pairing a friend request with its loading flag; equals and hashCode cover both
 * fields, so the list diff treats a flag change as changed content.
 */
package app.ui;

import app.network.dto.RoomFriendRequestDto;

import kotlin.jvm.internal.Intrinsics;

/* Row for friend request list item */
public final class FriendRequestRow {
    public final RoomFriendRequestDto request;
    public final boolean loading;
    
    public FriendRequestRow(RoomFriendRequestDto request, boolean loading) {
        this.request = request;
        this.loading = loading;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FriendRequestRow)) return false;
        FriendRequestRow that = (FriendRequestRow) other;
        return Intrinsics.areEqual(request, that.request) && loading == that.loading;
    }
    
    @Override
    public final int hashCode() {
        // The request hash times 31, plus the flag's hash, which is 1231 for true and 1237 for
        // false.
        return java.lang.Boolean.hashCode(loading) + (request.hashCode() * 31);
    }
    
    @Override
    public final String toString() {
        return "RoomFriendRequestRow(request=" + request + ", loading=" + loading + ")";
    }
}
