/*
 * One item callback serves two lists: type 0 compares FriendRequestRow items and any other type
 * RoomFriendRow items, so each list must use its matching static instance.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/* Diff callbacks for friend request rows and room friend rows */
public final class FriendRequestDiffCallback extends DiffUtil.ItemCallback {
    public static final FriendRequestDiffCallback ROW_CALLBACK = new FriendRequestDiffCallback(0);
    public static final FriendRequestDiffCallback SECTION_CALLBACK = new FriendRequestDiffCallback(1);
    public final int type;
    
    public FriendRequestDiffCallback(int type) {
        super();
        this.type = type;
    }
    
    @Override
    public final boolean areContentsTheSame(Object old, Object n) {
        if (type == 0) {
            return ((FriendRequestRow) old).equals((FriendRequestRow) n);
        }
        return ((RoomFriendRow) old).equals((RoomFriendRow) n);
    }
    
    @Override
    public final boolean areItemsTheSame(Object old, Object n) {
        // Identity is the request id for request rows and a null-safe user id comparison for
        // friend rows; content equality also covers the loading flag, so toggling it rebinds the
        // same item.
        return type == 0
                ? ((FriendRequestRow) old).request.requestId == ((FriendRequestRow) n).request.requestId
                : Intrinsics.areEqual(((RoomFriendRow) old).user.userId, ((RoomFriendRow) n).user.userId);
    }
}
