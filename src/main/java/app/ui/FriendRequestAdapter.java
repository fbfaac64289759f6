/*
 * Shows incoming friend requests in a diffing list in which each row pairs a request with a
 * loading flag. createHolder inflates the row layout and looks up every required child, failing
 * with the id of the first one missing. bindHolder fills the name, avatar and subtitle and wires
 * accept and reject clicks to the two handlers given at construction. While a row is loading, both
 * buttons are disabled and dimmed and the accept label changes, so they cannot be tapped again.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ManifestInfo;

import collections.EmptyItems;

import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import app.network.dto.RoomFriendRequestDto;
import app.network.dto.RoomFriendUserDto;

import java.util.Set;

import names.UserNames;

import recycler.DiffListAdapter;
import recycler.RecyclerHolder;

import text.StringUtils;

import app.analytics.AppUtils;

/* Friend request list adapter */
public final class FriendRequestAdapter extends DiffListAdapter {
    public final HomeClickHandler onAccept;
    public final HomeClickHandler onReject;
    public Object pendingState;
    
    public FriendRequestAdapter(HomeClickHandler onAccept, HomeClickHandler onReject) {
        // Rows are diffed with ROW_CALLBACK, which matches rows by request id.
        super(FriendRequestDiffCallback.ROW_CALLBACK);
        this.onAccept = onAccept;
        this.onReject = onReject;
        pendingState = EmptyItems.INSTANCE;
    }
    
    @Override
    public final RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_room_friend_request, parent, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first missing child; with the avatar image absent, i is the avatar image id when the
        // throw is reached.
        int i = R.id.room_friend_request_accept;
        tech.ixtabex.component.widgets.basic.TextView acceptBtn = (tech.ixtabex.component.widgets.basic.TextView) AppUtils.findChildView(root, R.id.room_friend_request_accept);
        if (acceptBtn != null) {
            // The avatar container is only checked for presence and is not passed to the binding.
            if ((FrameLayout) AppUtils.findChildView(root, R.id.room_friend_request_avatar_container) != null) {
                i = R.id.room_friend_request_avatar_image;
                ImageView avatar = (ImageView) AppUtils.findChildView(root, R.id.room_friend_request_avatar_image);
                if (avatar != null) {
                    i = R.id.room_friend_request_avatar_text;
                    tech.ixtabex.component.widgets.basic.TextView avatarText = (tech.ixtabex.component.widgets.basic.TextView) AppUtils.findChildView(root, R.id.room_friend_request_avatar_text);
                    if (avatarText != null) {
                        i = R.id.room_friend_request_name;
                        tech.ixtabex.component.widgets.basic.TextView name = (tech.ixtabex.component.widgets.basic.TextView) AppUtils.findChildView(root, R.id.room_friend_request_name);
                        if (name != null) {
                            i = R.id.room_friend_request_reject;
                            tech.ixtabex.component.widgets.basic.TextView rejectBtn = (tech.ixtabex.component.widgets.basic.TextView) AppUtils.findChildView(root, R.id.room_friend_request_reject);
                            if (rejectBtn != null) {
                                i = R.id.room_friend_request_subtitle;
                                tech.ixtabex.component.widgets.basic.TextView subtitle = (tech.ixtabex.component.widgets.basic.TextView) AppUtils.findChildView(root, R.id.room_friend_request_subtitle);
                                if (subtitle != null) {
                                    return new ChoiceViewHolder(
                                            new ManifestInfo((ConstraintLayout) root, acceptBtn, avatar, avatarText, name, rejectBtn, subtitle),
                                            onAccept, onReject);
                                }
                            }
                        }
                    }
                }
            } else {
                // Set here because the avatar container is the view found missing.
                i = R.id.room_friend_request_avatar_container;
            }
        }
        // Reached only when a required view was not found; a complete lookup returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
    
    @Override
    public final void bindHolder(RecyclerHolder holder, int pos) {
        ChoiceViewHolder vh = (ChoiceViewHolder) holder;
        FriendRequestRow row = (FriendRequestRow) itemAt(pos);
        RoomFriendRequestDto request = row.request;
        boolean pending = row.loading;
        Set sharedSet = HomeFragment.SHARED_SET;
        RoomFriendUserDto user = request.user;
        String displayName = UserNames.displayName(user);
        ManifestInfo binding = vh.binding;
        TextView nameView = (tech.ixtabex.component.widgets.basic.TextView) binding.fifth;
        View rejectBtn = (tech.ixtabex.component.widgets.basic.TextView) binding.sixth;
        ImageView avatar = (ImageView) binding.third;
        tech.ixtabex.component.widgets.basic.TextView acceptBtn = (tech.ixtabex.component.widgets.basic.TextView) binding.second;
        nameView.setText(displayName);
        tech.ixtabex.component.widgets.basic.TextView avatarText = (tech.ixtabex.component.widgets.basic.TextView) binding.fourth;
        // The initial is the first character of the display name; when there is none, the text
        // becomes empty.
        Character initialChar = StringUtils.firstCharOrNull(displayName);
        String initial;
        if (initialChar != null) {
            initial = String.valueOf(initialChar.charValue());
        } else {
            initial = null;
        }
        avatarText.setText(initial == null ? "" : initial);
        String userId = user.userId;
        int[] placeholders = HomeFragment.AVATAR_PLACEHOLDERS;
        // placeholder chosen by hashing the user id
        int placeholder = placeholders[Math.floorMod(userId.hashCode(), placeholders.length)];
        // The initial-letter view is always hidden and the image always shown, so the initial set
        // above never shows.
        avatarText.setVisibility(8);
        avatar.setVisibility(0);
        com.bumptech.glide.p requestManager = com.bumptech.glide.b_2.d(avatar);
        String avatarUrl = user.avatar;
        // A blank avatar URL loads the placeholder resource itself; otherwise the URL is the
        // model, and the same placeholder id is also passed along the request chain.
        Object model = StringUtils.isBlank(avatarUrl) ? Integer.valueOf(placeholder) : avatarUrl;
        ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) requestManager.j(Drawable.class).E(model).o(placeholder))
                .h(placeholder)).b()).C(avatar);
        ((tech.ixtabex.component.widgets.basic.TextView) binding.seventh).setText("申请添加你为好友");
        // While pending, accept shows a busy label instead of the accept label, and both buttons
        // are disabled and drop to 0.55 alpha.
        acceptBtn.setText(pending ? "处理中" : "同意");
        boolean enabled = !pending;
        acceptBtn.setEnabled(enabled);
        rejectBtn.setEnabled(enabled);
        acceptBtn.setAlpha(pending ? 0.55f : 1.0f);
        rejectBtn.setAlpha(pending ? 0.55f : 1.0f);
        // Listeners are replaced on every bind with the current pending flag and request; 0 marks
        // accept and 1 reject.
        acceptBtn.setOnClickListener(new ConfirmClickListener(pending, vh, request, 0));
        rejectBtn.setOnClickListener(new ConfirmClickListener(pending, vh, request, 1));
    }
}
