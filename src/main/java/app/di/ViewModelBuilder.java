/*
 * Creates a ViewBindingBase for a view-model scope and fills its seven provider fields with
 * SwitchingProvider instances that all share the app component. The saved-state and lifecycle
 * setters ignore their arguments and return the builder so the calls still chain. Each build()
 * call returns a new component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component (Hilt's ViewModelCBuilder). The saved-state handle and the
 * lifecycle are not bound, since no view model takes them.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final AppComponent component;

    public ViewModelBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        ViewBindingBase viewModelComponent = new ViewBindingBase();
        // The second argument is the provider's index, which matches the position in
        // ViewBindingBase.MODEL_CLASSES; for example, 0 pairs with ChatViewModel and 6 with
        // ChatSessionViewModel.
        viewModelComponent.provider0 = new SwitchingProvider<>(component, 0, 1);
        viewModelComponent.provider1 = new SwitchingProvider<>(component, 1, 1);
        viewModelComponent.provider2 = new SwitchingProvider<>(component, 2, 1);
        viewModelComponent.provider3 = new SwitchingProvider<>(component, 3, 1);
        viewModelComponent.provider4 = new SwitchingProvider<>(component, 4, 1);
        viewModelComponent.provider5 = new SwitchingProvider<>(component, 5, 1);
        viewModelComponent.provider6 = new SwitchingProvider<>(component, 6, 1);
        return viewModelComponent;
    }
}
