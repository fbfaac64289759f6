package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.ixtabex.carpet.ui.module.MyFragment;

/**
 * Lazy value read from X(). Kind 0 returns k(), 1 returns h(), and any other kind returns the g()
 * factory.
 */
public final class MyFragmentActivityAccessor extends m9.k_2 implements l9.a_2 {
    public final int kind;
    public final MyFragment fragment;

    public MyFragmentActivityAccessor(MyFragment myFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = myFragment;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        MyFragment myFragment = this.fragment;
        switch (i) {
            case 0:
                return myFragment.X().k();
            case 1:
                return myFragment.X().h();
            default:
                androidx.lifecycle.c1_2 factory = myFragment.X().g();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
