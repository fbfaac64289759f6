package ga;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' Flow under the name of the upstream flows that TimedFlow collects with
 * b(collector, continuation), which is collect. of gives such a flow over any Flow.
 */
public interface k0_2 extends Flow<Object> {
    default Object b(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collect(collector, continuation);
    }

    static k0_2 of(Flow flow) {
        if (flow instanceof k0_2) {
            return (k0_2) flow;
        }
        return flow::collect;
    }
}
