package flow;

/**
 * kotlinx.coroutines.flow.MutableStateFlow under the name the floating menu uses;
 * updateState(expect, value) is StateFlow's compare-and-set, where a null expect always sets.
 * {@link FlowKt#mutableState(Object)} makes one.
 */
public interface MutableState<T> extends kotlinx.coroutines.flow.MutableStateFlow<T>, Flow<T> {

    /** Flow's and SharedFlow's collect, which differ only in their type arguments. */
    @Override
    @SuppressWarnings("rawtypes")
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);

    @SuppressWarnings("unchecked")
    default boolean updateState(Object expect, T value) {
        if (expect == null) {
            setValue(value);
            return true;
        }
        return compareAndSet((T) expect, value);
    }
}
