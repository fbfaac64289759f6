/*
 * Turns a click on a friend request row into a call to the holder's accept callback (action 0) or
 * reject callback (any other action), passing along the request item stored at construction.
 */
package app.ui;

import android.view.View;

import app.network.dto.RoomFriendRequestDto;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final boolean enabled;
    public final ChoiceViewHolder holder;
    public final RoomFriendRequestDto item;

    /**
     * The holder and item are fixed when the listener is built, so a holder rebound to a new
     * request needs a new listener, or the old item is sent.
     */
    public ConfirmClickListener(boolean enabled, ChoiceViewHolder choiceViewHolder, RoomFriendRequestDto roomFriendRequestDto, int action) {
        this.action = action;
        this.enabled = enabled;
        this.holder = choiceViewHolder;
        this.item = roomFriendRequestDto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches are gated the same way: the callback runs only when enabled is false, and
        // a true value makes the click do nothing at all.
        switch (this.action) {
            case 0:
                boolean z = this.enabled;
                ChoiceViewHolder choiceViewHolder = this.holder;
                RoomFriendRequestDto item = this.item;
                if (!z) {
                    choiceViewHolder.onAccept.invoke(item);
                    return;
                }
                return;
            default:
                boolean z_2 = this.enabled;
                ChoiceViewHolder choiceViewHolder_2 = this.holder;
                RoomFriendRequestDto request = this.item;
                if (!z_2) {
                    choiceViewHolder_2.onReject.invoke(request);
                    return;
                }
                return;
        }
    }
}
