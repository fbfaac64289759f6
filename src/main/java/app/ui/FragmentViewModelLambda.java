/*
 * Supplies, on demand, one of three view-model sources of the fragment's host activity: its
 * ViewModelStore, its default creation extras or its default factory, chosen by caseIndex.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

import com.ixtabex.carpet.ui.module.HomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final HomeFragment fragment;

    public FragmentViewModelLambda(HomeFragment homeFragment, int i) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.caseIndex = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Every case goes through requireActivity, which throws if the fragment is not attached,
        // so invoke must only be called while attached.
        switch (this.caseIndex) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Any index other than 0 or 1 returns the factory, which is checked to be non-null
                // before it is returned.
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
        }
    }
}
