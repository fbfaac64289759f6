/*
 * Supplies the three lookups needed to get an activity-scoped view model for the VIP screen: kind
 * 0 returns the host activity's ViewModelStore, kind 1 its default creation extras, and any other
 * kind its default factory, so the fragment shares view models with its activity.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import com.ixtabex.carpet.ui.module.VipFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final VipFragment fragment;

    public VipViewModelProvider(VipFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // l9.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is not attached, so these suppliers must
                // only run while it is.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
