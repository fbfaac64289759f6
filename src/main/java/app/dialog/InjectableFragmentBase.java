/*
 * Gives the login dialog its dependencies on attach. The first onAttach builds a context wrapper
 * and then calls inject, which does nothing after its first run. inject pulls the account
 * repository and login analytics from the app component, reached through the lazily created
 * fragment component. getContext returns the wrapped context and view inflation uses it. The
 * default view-model factory is also wrapped, so view models come from the same graph.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.repository.AccountRepository;
import app.repository.LoginAnalytics;

public abstract class InjectableFragmentBase extends FullscreenDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean wrapContextWhenDetached = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment attaches again to a different activity than the one its wrapper
        // was made for.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        // The wrapper and the detached-context flag are fixed on first attach; a second attach
        // reuses both.
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.wrapContextWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps the fields from being assigned
        // twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginDialogInjector injector = (LoginDialogInjector) generatedComponent();
        // Only LoginDialogFragment may extend this base: the cast throws for any other subclass.
        LoginDialogFragment loginDialogFragment = (LoginDialogFragment) this;
        AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
        loginDialogFragment.accountRepository = (AccountRepository) appComponent.accountRepositoryProvider.get();
        loginDialogFragment.loginAnalytics = (LoginAnalytics) appComponent.loginAnalyticsProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterL = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapped context lets views created in this dialog resolve
        // the same component.
        return layoutInflaterL.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterL, this));
    }

    @Override // t8.b_2
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls create a
        // single manager. volatile makes the published instance visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment reports null here unless the flag says to keep returning the
        // wrapper.
        if (super.getContext() == null && !this.wrapContextWhenDetached) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
