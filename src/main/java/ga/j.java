package ga;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' FlowCollector under the name the collectors use; their emit is named e and
 * takes the frames' Continuation. A collector writes either e or emit; each one hands on to the other.
 */
public interface j extends FlowCollector<Object> {
    default Object e(Object value, b9.Continuation continuation) {
        return emit(value, continuation);
    }

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return e(value, b9.Continuations.of(continuation));
    }

    /** The collector itself when it is one of these, else one that passes every value to it. */
    static j of(FlowCollector collector) {
        if (collector instanceof j) {
            return (j) collector;
        }
        return new j() {
            @Override
            public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
                return collector.emit(value, continuation);
            }
        };
    }
}
