package app.dialog;

import app.repository.PaymentState;

/**
 * Wraps one PaymentState as a UiState. The state cannot change after construction.
 */
public final class StateHolder implements UiState {
    public final PaymentState state;

    public StateHolder(PaymentState stateValue) {
        m9.j.e(stateValue, "state");
        this.state = stateValue;
    }
}
