package app.event;

/** Base of the events that Unity sends to the room (unity.ready, room.init.success, ...). */
public abstract class RoomEvent {
}
