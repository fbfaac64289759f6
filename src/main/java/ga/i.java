package ga;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' Flow under the name the flows use; their collect is named b and takes the
 * collector as a {@link j}. A flow writes either b or collect; each one hands on to the other.
 */
public interface i extends Flow<Object> {
    default Object b(j collector, kotlin.coroutines.Continuation continuation) {
        return collect(collector, continuation);
    }

    @Override
    default Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return b(j.of(collector), continuation);
    }
}
