package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BindingFragment;
import com.ixtabex.carpet.ui.chat.VoiceCallFragment;
import r8.f_2;
import r8.j;

/**
 * Hilt base for VoiceCallFragment. It mirrors HiltChatFragment: one lazily built component context
 * and a single injection step.
 */
public abstract class HiltVoiceCallFragment<V extends j1.h_2, T extends ViewModel> extends BindingFragment<V, T> implements t8.b_2 {
    public j componentContext;
    /**
     * Must stay volatile. e() reads it without the lock before the double-checked creation.
     */
    public volatile f_2 componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates componentContext only when it is still null. disableGetContextFix keeps the value
     * computed at that moment.
     */
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = new j(super.getContext(), this);
            this.disableGetContextFix = b0.a_2.t(super.getContext());
        }
    }

    @Override // t8.b_2
    public final Object e() {
        // The second null check inside the lock stops two threads from each creating a manager.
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
        // Fails when the fragment is attached again under another activity, since the existing
        // wrapper would no longer match.
        pb.b_2.n(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // injected is shared by both onAttach overloads, so whichever runs first performs the
        // injection.
        if (!this.injected) {
            this.injected = true;
            VoiceCallInjector voiceCallInjector = (VoiceCallInjector) ((VoiceCallInjector) e());
            VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this;
            voiceCallInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            VoiceCallInjector voiceCallInjector = (VoiceCallInjector) ((VoiceCallInjector) e());
            VoiceCallFragment voiceCallFragment = (VoiceCallFragment) this;
            voiceCallInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone uses a new wrapper around the inflater, and views created through it see that
        // wrapper as their context.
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
