package app.ui;

/**
 * What a RoomFriendAdapter row offers: visiting a friend's room (the friend list) or adding a
 * friend (search results, nearby and suggested users).
 */
public enum RoomFriendMode {
    VISIT,
    ADD
}
