package app.ui;

/**
 * A friend list or friend request row callback (a Function1 over the row's user or request).
 */
public interface FriendRequestCallback extends l9.l_2 {
}
