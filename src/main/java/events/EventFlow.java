package events;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow of the chat's shown messages, under the name the floating menu combines it with: every
 * collect is handed on to the flow it wraps.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EventFlow<T> implements flow.Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> flow;

    public EventFlow(kotlinx.coroutines.flow.Flow<T> flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
