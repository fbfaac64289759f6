/*
 * Base class for VoiceCallFragment that sets up Hilt dependency handling. On attach, it wraps the
 * host context in a fragment context wrapper, creates the component manager lazily under a lock,
 * and runs the component step once. Inflated layouts and getContext then use that wrapper. The
 * default ViewModel factory is Hilt's fragment factory layered over the inherited one.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BindingFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltVoiceCallFragment<V extends androidx.databinding.ViewDataBinding, T extends ViewModel> extends BindingFragment<V, T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the double-checked lock in generatedComponent sees a fully built manager
     * without locking on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Flipped on the first attach so that the component step runs only once per instance.
     */
    public boolean injected = false;

    /**
     * Creates the context wrapper and reads the getContext fix flag on the first call only; later
     * calls keep both values.
     */
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models for this fragment are created through Hilt's factory, which wraps the
        // inherited default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Throws IllegalStateException if the wrapper already belongs to a different activity,
        // meaning the same instance was attached again elsewhere.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            VoiceCallInjector voiceCallInjector = (VoiceCallInjector) ((VoiceCallInjector) generatedComponent());
            VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this;
            voiceCallInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The superclass call may also run the Activity overload, so the injected flag prevents
        // the component step from running twice.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            VoiceCallInjector voiceCallInjector = (VoiceCallInjector) ((VoiceCallInjector) generatedComponent());
            VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this;
            voiceCallInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the fragment is not attached, unless the fix flag is disabled; in that
        // case the previously built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }
}
