/*
 * Gives deferred access to the hosting activity's view model store, default creation extras and
 * default view model factory, chosen by kind, for a view model lookup tied to the activity instead
 * of the fragment.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.ixtabex.carpet.ui.module.MyFragment;

public final class MyFragmentActivityAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MyFragment fragment;

    public MyFragmentActivityAccessor(MyFragment myFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = myFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MyFragment myFragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so each invoke must happen while it is attached.
                return myFragment.requireActivity().getViewModelStore();
            case 1:
                return myFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // Any kind other than 0 and 1 returns the factory, after a non-null check that
                // throws with the requireActivity() message if it is null.
                androidx.lifecycle.ViewModelProvider.Factory factory = myFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
