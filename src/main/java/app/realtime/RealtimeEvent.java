package app.realtime;

/** Base of the events that the room socket delivers. */
public abstract class RealtimeEvent {
}
