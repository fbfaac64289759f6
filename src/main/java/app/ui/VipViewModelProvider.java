package app.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.c1_2;
import com.ixtabex.carpet.ui.module.VipFragment;

import l9.Function0;
import m9.Lambda;

/**
 * Supplies the activity's view model store, creation extras and factory, so this fragment shares
 * the activity's view model. requireActivity throws if the fragment is not attached.
 */
public final class VipViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final VipFragment fragment;

    public VipViewModelProvider(VipFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // l9.Function0
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                c1_2 factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
