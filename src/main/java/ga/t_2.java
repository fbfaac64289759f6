package ga;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' Flow under the name of the flows that are collected with b(collector,
 * continuation), which is collect. of gives such a flow over any Flow.
 */
public interface t_2 extends Flow<Object> {
    default Object b(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collect(collector, continuation);
    }

    static t_2 of(Flow flow) {
        if (flow instanceof t_2) {
            return (t_2) flow;
        }
        return flow::collect;
    }
}
