package app.room;

/**
 * Whose room is shown: the user's own room, or a friend's room being visited.
 */
public enum RoomMode {
    OWNER,
    VISIT
}
