/*
 * Supplies a ViewModelProvider.Factory for a fragment's view model, and is called as a no-argument
 * Kotlin function. It resolves the lazy store owner, takes that owner's default factory when the
 * owner offers one, and otherwise falls back to the fragment's own default factory. kind picks the
 * fragment class used for the fallback: 0 casts to MyProfileFragment, any other value to
 * SidebarFragment.
 */
package app.ui;

import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    public final Object storeProvider;

    public StoreOwnerSupplier(androidx.fragment.app.Fragment fragment, kotlin.Lazy storeOwnerLazy, int kind) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.storeProvider = storeOwnerLazy;
    }

    @Override // l9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Lazy is resolved here, not in the constructor, so the store owner is created
                // only when the factory is first requested.
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.storeProvider).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                androidx.lifecycle.ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // A store owner that does not implement HasDefaultViewModelProviderFactory leaves
                // factory null, so the fragment's default factory is used instead.
                if (factory == null) {
                    // The cast throws ClassCastException if kind 0 was paired with a fragment of
                    // another class.
                    factory = ((MyProfileFragment) this.fragment).getDefaultViewModelProviderFactory();
                }
                return factory;
            // Same steps as kind 0, with the fallback cast to SidebarFragment.
            default:
                androidx.lifecycle.ViewModelStoreOwner storeOwner2 = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.storeProvider).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner2 : null;
                androidx.lifecycle.ViewModelProvider.Factory factory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (factory2 == null) {
                    factory2 = ((SidebarFragment) this.fragment).getDefaultViewModelProviderFactory();
                }
                return factory2;
        }
    }
}
