package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines.flow's FlowKt and StateFlowKt under a short name: the operators the floating
 * menu calls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowKt {
    private FlowKt() {
    }

    /** A new state flow holding the value (kotlinx's MutableStateFlow(value)). */
    public static MutableState mutableState(Object value) {
        return new StateHolder(value);
    }

    public static Job launchIn(kotlinx.coroutines.flow.Flow flow, CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }

    public static Flow distinctUntilChanged(kotlinx.coroutines.flow.Flow flow) {
        final kotlinx.coroutines.flow.Flow distinct = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return distinct.collect(collector, continuation);
            }
        };
    }
}
