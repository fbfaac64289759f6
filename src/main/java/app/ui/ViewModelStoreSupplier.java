/*
 * Returns view-model inputs from an owner resolved lazily, chosen by the index fixed at
 * construction. Each call reads the Lazy through getValue, so the owner is created on first use
 * and the same value is reused afterwards. The store branches return the owner's view-model store.
 * The extras branches return the owner's default creation extras if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package app.ui;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Object owner;

    /**
     * The Lazy is stored as Object, and every branch casts it back, then casts its value to
     * ViewModelStoreOwner. A value of any other type fails with ClassCastException at invoke, not
     * here.
     */
    public ViewModelStoreSupplier(kotlin.Lazy owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Even indexes return the owner's view-model store. Odd indexes, and any index above 10, return
     * its default creation extras when it has them, else the empty extras.
     */
    @Override
    public final Object invoke() {
        // Negative indexes also reach the default extras branch.
        switch (this.index) {
            case 0:
                // getValue may run the Lazy's initializer on the first call, so the first invoke
                // can carry the cost of creating the owner.
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 1: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                // Owners without a default factory fall back to the empty extras instead of
                // failing.
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                // For example, a Fragment owner implements the factory interface and returns its
                // own extras, while a plain ViewModelStoreOwner gets CreationExtras.Empty.
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            // Indexes 2, 4, 6, 8 and 10 repeat the index 0 store branch exactly.
            case 2:
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            // Indexes 3, 5, 7 and 9 repeat the index 1 extras branch exactly, including the empty
            // fallback.
            case 3: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 5: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 7: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            case 9: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 10:
                return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
            // Covers every index above 10 and every negative index, with the same extras lookup
            // and empty fallback as index 1.
            default: {
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
