/*
 * Shows a filterable list of users as friend rows, with behaviour split between VISIT mode and any
 * other mode. applyFilter turns users, query, selectedUid and visitUid into RoomFriendRow values
 * and passes them on only when they differ from the last rows, so callers set those fields first
 * and then call it. h inflates a row and checks that each required view exists. f binds one row:
 * it picks the subtitle, avatar, status dot and the button's label, enabled state and style from
 * the mode, the user's relation status and the row's two flags.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemRoomFriendUserBinding;
import app.dialog.MultiClickListener;
import app.network.dto.RoomFriendUserDto;
import app.util.Strings;
import app.util.UserNames;

import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class RoomFriendAdapter extends j2.f0_2 {
    /**
     * Handed to every RoomFriendViewHolder that h creates.
     */
    public final l9.l_2 onAction;
    /**
     * Fixed for the adapter's life; h copies it into each holder, and f reads that copy.
     */
    public final RoomFriendMode mode;
    /**
     * The full, unfiltered list that applyFilter reads.
     */
    public List users;
    /**
     * The last list applyFilter passed on; the next call compares against it to skip unchanged
     * updates.
     */
    public Object rows;
    /**
     * Starts empty, so the first applyFilter keeps every user. applyFilter compares it as stored,
     * without lowercasing it.
     */
    public String query;
    /**
     * Compared with each user's userId, not uid, and sets the row's loading flag when the two
     * match.
     */
    public String selectedUid;
    /**
     * Compared with userId only in VISIT mode, where a match sets the row's currentVisit flag.
     */
    public String visitUid;

    public RoomFriendAdapter(RoomFriendMode mode, l9.l_2 onAction) {
        super(FriendRequestDiffCallback.SECTION_CALLBACK);
        this.mode = mode;
        this.onAction = onAction;
        // One shared starting value serves as both users and rows until the first applyFilter
        // replaces rows.
        x8.s_2 rows = x8.s_2.a;
        this.users = rows;
        this.rows = rows;
        this.query = "";
    }

    @Override // j2.f0_2
    public final void f(j2.j1_2 viewHolder, int position) {
        RoomFriendViewHolder holder = (RoomFriendViewHolder) viewHolder;
        // The row carries the user together with the loading and currentVisit flags that
        // applyFilter derived.
        RoomFriendRow row = (RoomFriendRow) j(position);
        RoomFriendUserDto user = row.user;
        boolean loading = row.loading;
        boolean currentVisit = row.currentVisit;
        // The holder's mode is the adapter's own mode, because h passes it in.
        RoomFriendMode mode = holder.mode;
        Boolean online = user.online;
        String relationStatus = user.relationStatus;
        Set set = HomeFragment.errorMessages;
        String displayName = UserNames.displayName(user);
        ItemRoomFriendUserBinding binding = holder.binding;
        TextView textView = binding.roomFriendName;
        View view = binding.roomFriendStatusDot;
        TextView textView2 = binding.roomFriendAction;
        textView.setText(displayName);
        TextView textView3 = binding.roomFriendAvatarText;
        Character firstChar = v9.l_2.W(displayName);
        // When the display name yields no character, the initial text is set to empty instead of
        // null.
        String initial = firstChar != null ? String.valueOf(firstChar.charValue()) : null;
        textView3.setText(initial == null ? "" : initial);
        TextView textView4 = binding.roomFriendSubtitle;
        RoomFriendMode visitMode = RoomFriendMode.VISIT;
        String subtitle = null;
        // The first matching case wins: VISIT mode with online TRUE, then VISIT mode with online
        // FALSE, then the general chain below. A null online value in VISIT mode skips both online
        // texts and goes on to the time and distance checks.
        if (mode != visitMode || !Intrinsics.areEqual(online, Boolean.TRUE)) {
            if (mode == visitMode && Intrinsics.areEqual(online, Boolean.FALSE)) {
                subtitle = "\u79bb\u7ebf \u00b7 \u4ecd\u53ef\u62dc\u8bbf";
            } else {
                long lastVisitAt = user.lastVisitAt;
                String phone = user.phone;
                String uid = user.uid;
                // lastVisitAt is taken as seconds and multiplied by 1000 for Date; a value of 90
                // becomes 90000 ms. The result is shown as month-day hour:minute in the China
                // locale.
                if (lastVisitAt > 0) {
                    String visitTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastVisitAt * 1000));
                    Intrinsics.checkNotNullExpressionValue(visitTime, "format(...)");
                    subtitle = "\u6700\u8fd1\u4e92\u8bbf: ".concat(visitTime);
                } else {
                    long distance = user.distanceMeters;
                    if (distance > 0) {
                        // Distances of 1000 and above are shown in km with one decimal, so 1530
                        // becomes 1.5km. Smaller distances are shown as whole metres, so 850
                        // becomes 850m.
                        String distanceText = distance >= 1000 ? String.format(Locale.CHINA, "%.1fkm", Arrays.copyOf(new Object[]{Double.valueOf(distance / 1000.0d)}, 1)) : distance + "m";
                        subtitle = Strings.concat("\u8ddd\u79bb ", distanceText);
                    } else if (StringsKt.isBlank(uid) || Intrinsics.areEqual(UserNames.displayName(user), uid)) {
                        subtitle = !StringsKt.isBlank(phone) ? phone : Intrinsics.areEqual(relationStatus, "pending_sent") ? "\u7b49\u5f85\u5bf9\u65b9\u540c\u610f" : Intrinsics.areEqual(relationStatus, "pending_received") ? "\u5bf9\u65b9\u5df2\u53d1\u6765\u7533\u8bf7" : Intrinsics.areEqual(relationStatus, "friends") ? "\u53ef\u968f\u65f6\u62dc\u8bbf" : "\u53ef\u4ee5\u53d1\u9001\u597d\u53cb\u7533\u8bf7";
                    } else {
                        subtitle = "UID: ".concat(uid);
                    }
                }
            }
        } else {
            subtitle = "\u5728\u7ebf";
        }
        textView4.setText(subtitle);
        String avatar = user.avatar;
        String userId = user.userId;
        int[] presets = HomeFragment.avatarPresets;
        // The fallback avatar is chosen by hashing userId into the presets. floorMod keeps the
        // index within 0..length-1 even for a negative hash; for example, a hash of -7 with 5
        // presets gives 3.
        int fallbackAvatar = presets[Math.floorMod(userId.hashCode(), presets.length)];
        ImageView imageView = binding.roomFriendAvatarImage;
        textView3.setVisibility(8);
        imageView.setVisibility(0);
        com.bumptech.glide.p requests = com.bumptech.glide.b_2.d(imageView);
        // A blank avatar string is replaced by the fallback preset id as the model to load.
        Object model = StringsKt.isBlank(avatar) ? Integer.valueOf(fallbackAvatar) : avatar;
        com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) requests.j(Drawable.class).E(model).o(fallbackAvatar);
        ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) request.h(fallbackAvatar)).b()).C(imageView);
        // The dot shows only in VISIT mode with a known online value. Its background is still set
        // whenever online is non-null, even while the dot is hidden.
        view.setVisibility(mode != visitMode || online == null ? 8 : 0);
        if (online != null) {
            view.setBackgroundResource(online.booleanValue() ? R.drawable.bg_room_friend_status_online : R.drawable.bg_room_friend_status_offline);
        }
        // In VISIT mode the label follows currentVisit first, then loading, then the default text.
        // The next argument is true only for a friend row that is neither the current visit nor
        // loading, and the last argument equals !currentVisit.
        FriendVisitActionState friendVisitActionState = mode == visitMode ? new FriendVisitActionState(currentVisit ? "\u62dc\u8bbf\u4e2d" : loading ? "\u5904\u7406\u4e2d" : "\u62dc\u8bbf", !currentVisit && !loading && Intrinsics.areEqual(relationStatus, "friends"), !currentVisit) : null;
        // Outside VISIT mode, loading takes priority, then the relation status; an empty or
        // unknown status falls to the last label.
        String label = friendVisitActionState != null ? friendVisitActionState.label : loading ? "\u5904\u7406\u4e2d" : mode == visitMode ? "\u62dc\u8bbf" : Intrinsics.areEqual(relationStatus, "friends") ? "\u5df2\u662f\u597d\u53cb" : Intrinsics.areEqual(relationStatus, "pending_sent") ? "\u5f85\u901a\u8fc7" : Intrinsics.areEqual(relationStatus, "pending_received") ? "\u540c\u610f" : Intrinsics.areEqual(relationStatus, "self") ? "\u81ea\u5df1" : "\u6dfb\u52a0";
        textView2.setText(label);
        // Outside VISIT mode only an empty status, none or pending_received allow the action, so
        // rows for friends, pending_sent and self stay disabled.
        boolean relationAllows = mode == visitMode ? Intrinsics.areEqual(relationStatus, "friends") : Intrinsics.areEqual(relationStatus, "") || Intrinsics.areEqual(relationStatus, "none") || Intrinsics.areEqual(relationStatus, "pending_received");
        // Outside VISIT mode a loading row is also disabled.
        boolean enabled = friendVisitActionState != null ? friendVisitActionState.enabled : relationAllows && !loading;
        textView2.setEnabled(enabled);
        // Always false outside VISIT mode, because there is no visit state.
        boolean hideButton = friendVisitActionState != null && !friendVisitActionState.showButton;
        // The button is dimmed to 0.55 only when it is shown but disabled.
        textView2.setAlpha(!hideButton && !enabled ? 0.55f : 1.0f);
        // Filled style only for an available add/accept action
        boolean outline = mode == visitMode || !enabled;
        if (hideButton) {
            textView2.setBackground(null);
        } else {
            textView2.setBackgroundResource(outline ? R.drawable.bg_room_friend_button_outline : R.drawable.bg_room_friend_button);
        }
        // The text colour follows the same three cases as the background: hidden, outline and
        // filled.
        textView2.setTextColor(hideButton ? -7375000 : outline ? -2651563 : -9814232);
        // Non-current rows get a transparent background, which also clears a highlight left on a
        // recycled holder.
        binding.rootView.setBackgroundResource(currentVisit ? R.drawable.bg_room_friend_row_selected : android.R.color.transparent);
        // The listener is set or cleared on every bind, because a reused holder would otherwise
        // keep a listener built for another user.
        if (enabled) {
            textView2.setOnClickListener(new MultiClickListener(4, holder, user));
        } else {
            textView2.setOnClickListener(null);
        }
        // These are set after the listener, because attaching a listener makes a view clickable;
        // this puts both back in line with enabled.
        textView2.setClickable(enabled);
        textView2.setFocusable(enabled);
    }

    @Override // j2.f0_2
    public final j2.j1_2 h(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room_friend_user, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first view that was
        // not found.
        int missingId = R.id.room_friend_action;
        tech.ixtabex.component.widgets.basic.TextView textView = (tech.ixtabex.component.widgets.basic.TextView) u7.a_2.g(itemView, R.id.room_friend_action);
        if (textView != null) {
            missingId = R.id.room_friend_avatar_container;
            FrameLayout frameLayout = (FrameLayout) u7.a_2.g(itemView, R.id.room_friend_avatar_container);
            if (frameLayout != null) {
                missingId = R.id.room_friend_avatar_image;
                ImageView imageView = (ImageView) u7.a_2.g(itemView, R.id.room_friend_avatar_image);
                if (imageView != null) {
                    missingId = R.id.room_friend_avatar_text;
                    tech.ixtabex.component.widgets.basic.TextView textView2 = (tech.ixtabex.component.widgets.basic.TextView) u7.a_2.g(itemView, R.id.room_friend_avatar_text);
                    if (textView2 != null) {
                        missingId = R.id.room_friend_divider;
                        View dividerView = u7.a_2.g(itemView, R.id.room_friend_divider);
                        if (dividerView != null) {
                            missingId = R.id.room_friend_name;
                            tech.ixtabex.component.widgets.basic.TextView textView3 = (tech.ixtabex.component.widgets.basic.TextView) u7.a_2.g(itemView, R.id.room_friend_name);
                            if (textView3 != null) {
                                missingId = R.id.room_friend_status_dot;
                                View statusDotView = u7.a_2.g(itemView, R.id.room_friend_status_dot);
                                if (statusDotView != null) {
                                    missingId = R.id.room_friend_subtitle;
                                    tech.ixtabex.component.widgets.basic.TextView textView4 = (tech.ixtabex.component.widgets.basic.TextView) u7.a_2.g(itemView, R.id.room_friend_subtitle);
                                    if (textView4 != null) {
                                        ItemRoomFriendUserBinding itemBinding = new ItemRoomFriendUserBinding((ConstraintLayout) itemView, textView, imageView, textView2, dividerView, textView3, statusDotView, textView4);
                                        return new RoomFriendViewHolder(itemBinding, this.mode, this.onAction);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message gives the resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public final void applyFilter() {
        List state;
        // A blank query keeps every user in its original order.
        if (StringsKt.isBlank(this.query)) {
            state = this.users;
        } else {
            ArrayList matches = new ArrayList<>();
            for (Object candidate : this.users) {
                RoomFriendUserDto user = (RoomFriendUserDto) candidate;
                Set set = HomeFragment.errorMessages;
                String displayName = UserNames.displayName(user);
                // A fixed Locale.CHINA makes lowercasing independent of the device locale.
                Locale locale = Locale.CHINA;
                Intrinsics.checkNotNullExpressionValue(locale, "CHINA");
                String nameLower = displayName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(nameLower, "toLowerCase(...)");
                // A user is kept if any of four checks passes: lowercased display name, lowercased
                // uid, lowercased userId, then the raw phone. Each later field is checked only
                // when the earlier ones fail.
                if (!v9.l_2.R(nameLower, this.query, false)) {
                    String uidLower = user.uid.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(uidLower, "toLowerCase(...)");
                    if (!v9.l_2.R(uidLower, this.query, false)) {
                        String userIdLower = user.userId.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(userIdLower, "toLowerCase(...)");
                        if (!v9.l_2.R(userIdLower, this.query, false) && !v9.l_2.R(user.phone, this.query, false)) {
                            continue;
                        }
                    }
                }
                matches.add(candidate);
            }
            state = matches;
        }
        // Each kept user becomes one row, with the list pre-sized to the number of kept users.
        ArrayList row = new ArrayList<>(x8.o_2.D(state, 10));
        for (Object item : state) {
            RoomFriendUserDto args = (RoomFriendUserDto) item;
            row.add(new RoomFriendRow(args, Intrinsics.areEqual(this.selectedUid, args.userId), this.mode == RoomFriendMode.VISIT && Intrinsics.areEqual(this.visitUid, args.userId)));
        }
        // RoomFriendRow equality covers the user and both flags, so a change in selectedUid or
        // visitUid alone still counts as a change.
        if (row.equals(this.rows)) {
            return;
        }
        // rows is replaced before the list is passed on, so the next call compares against this
        // list.
        this.rows = row;
        d.b(row, null);
    }
}
