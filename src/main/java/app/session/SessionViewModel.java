package app.session;

/**
 * The room session side of the shell's view model: ends the current room session for a reason
 * (e.g. "logout").
 */
public interface SessionViewModel {
    void endRoomSession(String reason);
}
