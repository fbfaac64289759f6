/*
 * Gives a fragment's view a lifecycle and a saved-state registry of its own, both created with
 * this object as their owner.
 */
package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The lifecycle and saved state of a fragment's view (as FragmentViewLifecycleOwner).
 */
public class FragmentViewOwner implements SavedStateRegistryOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final SavedStateRegistryController savedStateController = SavedStateRegistryController.create(this);

    @Override
    public Lifecycle getLifecycle() {
        // Starts in INITIALIZED and moves only when someone drives this registry's events.
        return lifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }
}
