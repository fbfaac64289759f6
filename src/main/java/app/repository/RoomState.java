package app.repository;

/** Availability of location fixes for the driving state: Available (with the latest state) or IdleState. */
public interface RoomState {
}
