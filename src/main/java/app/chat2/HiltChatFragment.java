package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BindingFragment;
import com.ixtabex.carpet.ui.chat.ChatFragment;
import r8.f_2;
import r8.j;

/**
 * Hilt base for ChatFragment. It builds the component context lazily and runs the injection step
 * once per instance.
 */
public abstract class HiltChatFragment<V extends j1.h_2, T extends ViewModel> extends BindingFragment<V, T> implements t8.b_2 {
    public j componentContext;
    /**
     * volatile so that the double-checked creation in e() publishes a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once. disableGetContextFix is fixed from the context present on that
     * first call.
     */
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = new j(super.getContext(), this);
            this.disableGetContextFix = b0.a_2.t(super.getContext());
        }
    }

    @Override // t8.b_2
    public final Object e() {
        // Checked once outside the lock for speed and again inside it, so only one manager is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return h8.a_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        j fragmentContextWrapper = this.componentContext;
        // Passes on the first attach, while componentContext is still null. Otherwise the earlier
        // wrapper must match this activity, or the check fails with the given message.
        pb.b_2.n(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attach. The flag keeps the injection step to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            RoomSource roomSource = (RoomSource) ((RoomSource) e());
            ChatFragment chatFragment = (ChatFragment) this;
            roomSource.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            RoomSource roomSource = (RoomSource) ((RoomSource) e());
            ChatFragment chatFragment = (ChatFragment) this;
            roomSource.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new j(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }
}
