package flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only view of a state flow (what kotlinx's asStateFlow() returns), under the name the
 * floating menu reads the repositories' states with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateFlowWrapper<T> implements StateFlow<T>, Flow<T> {
    private final StateFlow<T> state;

    public StateFlowWrapper(StateFlow<T> state) {
        this.state = state;
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return state.collect(collector, continuation);
    }
}
