/*
 * Supplies the host activity's view-model store, creation extras or provider factory, chosen by
 * kind, so the resulting shop view model is scoped to the activity and shared with its other users
 * rather than tied to the fragment.
 */
package app.ui;

import com.ixtabex.carpet.ui.module.ShopFragment;

import functions.Producer;

import runtime.BaseLambda;
import runtime.NullChecks;

/* Supplies the activity's view model store, creation extras or provider factory */
public final class ShopViewModelFactoryProvider extends BaseLambda implements Producer {
    public final int kind;
    
    public ShopViewModelFactoryProvider(ShopFragment fragment, int kind) {
        super(0);
        this.kind     = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object produce() {
        int kind = this.kind;
        ShopFragment fragment = this.fragment;
        switch (kind) {
            // Every branch calls requireActivity, which throws if the fragment is not attached.
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                NullChecks.checkExpression(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
    
    public final ShopFragment fragment;
}
