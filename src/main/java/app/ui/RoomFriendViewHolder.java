/*
 * Holds one friend row's view binding together with the adapter's mode and action callback, so the
 * bind code reads the mode from the holder. A null mode or callback fails at construction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ItemRoomFriendUserBinding;

public final class RoomFriendViewHolder extends j2.j1_2 {
    public final ItemRoomFriendUserBinding binding;
    public final l9.l_2 onAction;
    public final RoomFriendMode mode;

    public RoomFriendViewHolder(ItemRoomFriendUserBinding binding, RoomFriendMode mode, l9.l_2 onAction) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        this.binding = binding;
        this.mode = mode;
        this.onAction = onAction;
    }
}
