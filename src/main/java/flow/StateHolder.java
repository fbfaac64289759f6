/*
 * Wraps one kotlinx MutableStateFlow made from the initial value and passes every read, write,
 * emit and collect straight to it, so StateFlow's rules apply unchanged.
 */
package flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The {@link MutableState} that {@link FlowKt#mutableState(Object)} returns: a
 * kotlinx.coroutines MutableStateFlow that every call is handed on to.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateHolder<T> implements MutableState<T> {
    private final kotlinx.coroutines.flow.MutableStateFlow<T> state;

    public StateHolder(T initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        // Setting a value equal to the current one does nothing, since a StateFlow conflates equal
        // values.
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        // Succeeds only when the current value equals expect; MutableState.updateState reaches
        // this for a non-null expect.
        return state.compareAndSet(expect, update);
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        return state.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return state.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        state.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Never completes normally, since collecting a state flow runs until its coroutine is
        // cancelled.
        return state.collect(collector, continuation);
    }
}
