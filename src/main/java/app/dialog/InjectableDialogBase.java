package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import app.repository.GroupQrRepository;

/**
 * inject() casts this to ScanQrcodeDialog, so that is the only subclass this base supports.
 */
public abstract class InjectableDialogBase extends FullscreenDialogFragment implements t8.b_2 {
    public r8.j contextWrapper;
    public volatile r8.f_2 componentManager;
    public boolean wrapContextWhenDetached = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void E(Activity activity) {
        K = true;
        r8.j wrapper = this.contextWrapper;
        // A second attach must target the same activity as the existing wrapper, or this check
        // fails.
        pb.b_2.n(wrapper == null || r8.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // E and F both reach here. The injected flag keeps the repository from being fetched
        // twice.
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
            // Decides whether q() keeps returning the wrapper after detach.
            this.wrapContextWhenDetached = b0.a_2.t(super.q());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so a second attach callback returns early.
        this.injected = true;
        ScanQrcodeDialogInjector injector = (ScanQrcodeDialogInjector) e();
        ((ScanQrcodeDialog) this).scanState = (GroupQrRepository) ((FragmentComponentImpl) injector).appComponent.groupQrRepositoryProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflaterL = super.L(bundle);
        // Cloning the inflater in the wrapper gives views inflated by this dialog the component
        // context.
        return layoutInflaterL.cloneInContext(new r8.j(layoutInflaterL, this));
    }

    @Override // t8.b_2
    public final Object e() {
        // The lock is taken only while the manager is still null. volatile makes the assignment
        // visible across threads.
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
        // When detached and not marked for wrapping, this reports no context.
        if (super.q() == null && !this.wrapContextWhenDetached) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
