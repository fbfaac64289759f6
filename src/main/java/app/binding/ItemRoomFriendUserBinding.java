/*
 * Holds the views of one friend row in the room as final fields handed in by the caller. getRoot()
 * exposes the ConstraintLayout root through the ViewBinding interface.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.ixtabex.component.widgets.basic.TextView;

/** View binding of a friend row in the room (item_room_friend_user). */
public final class ItemRoomFriendUserBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView roomFriendAction;

    public final ImageView roomFriendAvatarImage;

    public final TextView roomFriendAvatarText;

    /**
     * A plain View, like roomFriendStatusDot.
     */
    public final View roomFriendDivider;

    public final TextView roomFriendName;

    public final View roomFriendStatusDot;

    public final TextView roomFriendSubtitle;

    /**
     * The divider and the status dot are both plain Views, and four parameters are TextViews, so
     * the order must match the caller's exactly; a swap still compiles.
     */
    public ItemRoomFriendUserBinding(ConstraintLayout rootView, TextView roomFriendAction, ImageView roomFriendAvatarImage,
            TextView roomFriendAvatarText, View roomFriendDivider, TextView roomFriendName, View roomFriendStatusDot,
            TextView roomFriendSubtitle) {
        this.rootView = rootView;
        this.roomFriendAction = roomFriendAction;
        this.roomFriendAvatarImage = roomFriendAvatarImage;
        this.roomFriendAvatarText = roomFriendAvatarText;
        this.roomFriendDivider = roomFriendDivider;
        this.roomFriendName = roomFriendName;
        this.roomFriendStatusDot = roomFriendStatusDot;
        this.roomFriendSubtitle = roomFriendSubtitle;
    }

    /**
     * Returns the root given to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
