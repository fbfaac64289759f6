package viewmodel.state;

import androidx.lifecycle.ViewModel;

import app.di.ComponentWrapper;

import state.EnvelopeParams;

/**
 * Keeps an activity-retained component across configuration changes (Hilt's
 * ActivityRetainedComponentViewModel). Clearing it ends the component's retained lifecycle.
 */
public final class StateViewModel extends ViewModel {
    public final ComponentWrapper component;
    public final EnvelopeParams params;

    public StateViewModel(ComponentWrapper component, EnvelopeParams params) {
        this.component = component;
        this.params = params;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        component.lifecycle.dispatchOnCleared();
    }
}
