package names;

import app.network.dto.RoomFriendUserDto;

/**
 * The room friend display name (app.util.UserNames) under the name FriendRequestAdapter uses.
 */
public final class UserNames {
    private UserNames() {
    }

    public static String displayName(RoomFriendUserDto user) {
        return app.util.UserNames.displayName(user);
    }
}
