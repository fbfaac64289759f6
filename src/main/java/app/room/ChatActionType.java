package app.room;

/**
 * What asked for a room switch: a visit click, a resumed session, the own room, or the AI chat.
 */
public enum ChatActionType {
    VISIT_CLICK,
    SESSION_RESUME,
    OWN_ROOM,
    AI_CLICK
}
