package app.util;

import app.network.dto.RoomFriendUserDto;

/**
 * The name a room friend row shows: the nickname, else the uid, else the user id.
 */
public final class UserNames {
    private UserNames() {
    }

    public static String displayName(RoomFriendUserDto user) {
        if (user.nickname != null && !user.nickname.trim().isEmpty()) {
            return user.nickname;
        }
        if (user.uid != null && !user.uid.trim().isEmpty()) {
            return user.uid;
        }
        return user.userId;
    }
}
