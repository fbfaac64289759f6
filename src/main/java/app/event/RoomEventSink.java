package app.event;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The room event flow (RoomEvents.eventFlow) as the Unity bridge emits into it: q offers an event
 * without suspending (tryEmit), so a full buffer drops the oldest pending event.
 */
public final class RoomEventSink {
    public final MutableSharedFlow flow;

    public RoomEventSink(MutableSharedFlow flow) {
        this.flow = flow;
    }

    public final boolean q(Object event) {
        return flow.tryEmit(event);
    }
}
