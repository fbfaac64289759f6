/*
 * Holds the views of one friend request row as final fields handed in by the caller. getRoot()
 * returns the ConstraintLayout root, so the row can be attached through the ViewBinding interface.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * View binding of a friend request row (item_room_friend_request).
 */
public final class ItemRoomFriendRequestBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView roomFriendRequestAccept;

    public final ImageView roomFriendRequestAvatarImage;

    /**
     * A text avatar, kept next to the image avatar in roomFriendRequestAvatarImage.
     */
    public final TextView roomFriendRequestAvatarText;

    public final TextView roomFriendRequestName;

    public final TextView roomFriendRequestReject;

    public final TextView roomFriendRequestSubtitle;

    /**
     * Five parameters are TextViews, so accept, avatar text, name, reject and subtitle must come
     * in exactly this order; a swap still compiles and wires the wrong view.
     */
    public ItemRoomFriendRequestBinding(ConstraintLayout rootView, TextView roomFriendRequestAccept, ImageView roomFriendRequestAvatarImage,
            TextView roomFriendRequestAvatarText, TextView roomFriendRequestName, TextView roomFriendRequestReject,
            TextView roomFriendRequestSubtitle) {
        this.rootView = rootView;
        this.roomFriendRequestAccept = roomFriendRequestAccept;
        this.roomFriendRequestAvatarImage = roomFriendRequestAvatarImage;
        this.roomFriendRequestAvatarText = roomFriendRequestAvatarText;
        this.roomFriendRequestName = roomFriendRequestName;
        this.roomFriendRequestReject = roomFriendRequestReject;
        this.roomFriendRequestSubtitle = roomFriendRequestSubtitle;
    }

    /**
     * Returns the same root the constructor received, typed as ConstraintLayout rather than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
