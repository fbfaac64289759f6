package flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx's onEach under the name the floating menu builds its collectors with: every value of
 * the upstream flow goes to the suspend action before it is passed on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectingFlow<T> implements Flow<T> {
    private final kotlinx.coroutines.flow.Flow<T> flow;

    public CollectingFlow(kotlinx.coroutines.flow.Flow<T> upstream, Function2 action) {
        this.flow = kotlinx.coroutines.flow.FlowKt.onEach(upstream, action);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
