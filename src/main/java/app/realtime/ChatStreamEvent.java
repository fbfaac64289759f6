package app.realtime;

/** Base of the events that the chat socket delivers (Delta, Completed, AudioDelta, ErrorEvent, Disconnected). */
public abstract class ChatStreamEvent {
}
