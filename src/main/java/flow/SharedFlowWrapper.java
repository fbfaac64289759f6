package flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * A read-only view of a shared flow (what kotlinx's asSharedFlow() returns), under the name the
 * floating menu reads the recognition events with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SharedFlowWrapper<T> implements SharedFlow<T>, Flow<T> {
    private final SharedFlow<T> shared;

    public SharedFlowWrapper(SharedFlow<T> shared) {
        this.shared = shared;
    }

    @Override
    public List<T> getReplayCache() {
        return shared.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return shared.collect(collector, continuation);
    }
}
