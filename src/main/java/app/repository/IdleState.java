package app.repository;

/** No location provider is enabled any more, so no fixes arrive. */
public final class IdleState implements RoomState {
    public static final IdleState instance = new IdleState();

    private IdleState() {
    }
}
