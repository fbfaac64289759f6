package app.ui;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A view model's state flow under the two names the profile screen's Java listeners read: a and
 * state are the same flow.
 */
public final class StateFlowRef<T> {
    public final StateFlow<T> a;
    public final StateFlow<T> state;

    public StateFlowRef(StateFlow<T> flow) {
        this.a = flow;
        this.state = flow;
    }
}
