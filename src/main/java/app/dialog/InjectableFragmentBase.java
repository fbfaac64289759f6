package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.repository.AccountRepository;
import app.repository.LoginAnalytics;

/**
 * inject() casts this to LoginDialogFragment, so only that subclass can extend this base.
 */
public abstract class InjectableFragmentBase extends FullscreenDialogFragment implements t8.b_2 {
    public r8.j contextWrapper;
    public volatile r8.f_2 componentManager;
    public boolean wrapContextWhenDetached = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void E(Activity activity) {
        K = true;
        r8.j wrapper = this.contextWrapper;
        // The first attach has no wrapper yet. A later attach to a different activity fails this
        // check, so the fragment must not be kept across activities.
        pb.b_2.n(wrapper == null || r8.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach callbacks run init and inject. The injected flag makes the second call a
        // no-op.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void F(Context context) {
        super.F(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.q();
            this.contextWrapper = new r8.j(contextSuper, this);
            // Records whether q() should keep returning the wrapper after the fragment is
            // detached.
            this.wrapContextWhenDetached = b0.a_2.t(super.q());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the providers are read, so a repeated attach never injects twice.
        this.injected = true;
        LoginDialogInjector injector = (LoginDialogInjector) e();
        LoginDialogFragment loginDialogFragment = (LoginDialogFragment) this;
        AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
        loginDialogFragment.accountRepository = (AccountRepository) appComponent.accountRepositoryProvider.get();
        loginDialogFragment.loginRepositoryState = (LoginAnalytics) appComponent.loginAnalyticsProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflaterL = super.L(bundle);
        // Inflating through the wrapper gives inflated views the component-aware context.
        return layoutInflaterL.cloneInContext(new r8.j(layoutInflaterL, this));
    }

    @Override // t8.b_2
    public final Object e() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new r8.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final androidx.lifecycle.c1_2 g() {
        return h8.a_2.h(this, super.g());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context q() {
        // Once detached, this returns null unless wrapping was requested at first init.
        if (super.q() == null && !this.wrapContextWhenDetached) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
