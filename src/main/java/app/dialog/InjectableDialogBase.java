/*
 * Lets a fullscreen dialog receive objects from the dependency graph when it attaches. Either
 * onAttach overload first builds a context wrapper once and then runs inject once. inject asks
 * generatedComponent for the lazily created component and copies the group QR repository into the
 * subclass. getContext and onGetLayoutInflater hand out the wrapped context, so inflated views see
 * the same component.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import app.repository.GroupQrRepository;

public abstract class InjectableDialogBase extends FullscreenDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean wrapContextWhenDetached = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper already belongs to. A
        // different activity fails the state check before anything is rebuilt.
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
        // Runs once: later attaches reuse the first wrapper, which is why onAttach checks the
        // activity first.
        if (this.contextWrapper == null) {
            Context contextSuper = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.wrapContextWhenDetached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Guards against the two onAttach overloads both running and fetching dependencies twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast to ScanQrcodeDialog on the next line means only that subclass may extend this
        // base; any other subclass throws ClassCastException on first attach.
        ScanQrcodeDialogInjector injector = (ScanQrcodeDialogInjector) generatedComponent();
        ((ScanQrcodeDialog) this).scanState = (GroupQrRepository) ((FragmentComponentImpl) injector).appComponent.groupQrRepositoryProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterL = super.onGetLayoutInflater(bundle);
        return layoutInflaterL.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterL, this));
    }

    @Override // t8.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // recheck inside stops two threads from each creating a manager.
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
        // When detached, returns null unless the flag read at wrapper creation says the wrapper
        // should still be handed out.
        if (super.getContext() == null && !this.wrapContextWhenDetached) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
