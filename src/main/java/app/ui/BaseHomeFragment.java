/*
 * Supplies dependency-injection plumbing for the home fragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so that views and
 * view models resolve through that component. On the first attach it looks the component up once.
 * Attach must run before views are inflated, because onAttach builds the wrapper that getContext
 * and onGetLayoutInflater hand out. The Activity overload of onAttach also rejects a later attach
 * to a different activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHomeFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by initComponentContext and then reused; getContext returns it instead of the
     * raw host context.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set on first attach so the component lookup runs at most once per instance, even if the
     * fragment is attached again.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Copied from the library flag in initComponentContext; when true, getContext keeps returning
     * the wrapper after the host context is gone.
     */
    public boolean contextAvailable = false;

    public BaseHomeFragment() {
        // Passing the layout to the Fragment constructor lets the default onCreateView inflate it.
        super(R.layout.fragment_home);
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        Context context;
        // Only the first call builds the wrapper; later calls, including the one made by each
        // getContext, return without work.
        if (this.componentContext == null) {
            context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the host context is null; unless the library flag says
        // otherwise, callers then get null, as from a plain fragment.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DailyCheckinStatusResponseCompanion dailyCheckinStatusResponseCompanion = (DailyCheckinStatusResponseCompanion) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            dailyCheckinStatusResponseCompanion.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A second attach is accepted only when the existing wrapper belongs to the same activity;
        // otherwise checkState fails with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DailyCheckinStatusResponseCompanion dailyCheckinStatusResponseCompanion = (DailyCheckinStatusResponseCompanion) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            dailyCheckinStatusResponseCompanion.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context makes every view inflated for this
        // fragment see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
