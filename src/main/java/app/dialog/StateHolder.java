/*
 * UiState carrying one ImageResult. The constructor rejects null with an exception that names
 * state.
 */
package app.dialog;

import app.repository.ImageResult;

public final class StateHolder implements UiState {
    public final ImageResult state;

    public StateHolder(ImageResult stateValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateValue, "state");
        this.state = stateValue;
    }
}
