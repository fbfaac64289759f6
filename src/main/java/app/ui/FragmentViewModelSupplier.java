/*
 * Returns, on each invoke, one view-model input taken from the activity hosting the given
 * DiaryFlipFragment, chosen by the fixed index. Index 0 gives the activity's view-model store, 1
 * its default creation extras, and any other index its default provider factory. Every call goes
 * through requireActivity, so it must run while the fragment is attached.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.ixtabex.carpet.ui.module.DiaryFlipFragment;

public final class FragmentViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final DiaryFlipFragment fragment;

    public FragmentViewModelSupplier(DiaryFlipFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override // l9.a_2
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Every index other than 0 and 1 lands here, negatives included.
                androidx.lifecycle.ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
