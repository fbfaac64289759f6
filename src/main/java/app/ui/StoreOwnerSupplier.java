package app.ui;

import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;

import kotlin.jvm.functions.Function0;
import m9.k_2;

/**
 * One supplier serves two fragment types. With kind 0 the fragment must be a MyProfileFragment;
 * with any other kind it must be a SidebarFragment, or the fallback cast throws
 * ClassCastException.
 */
public final class StoreOwnerSupplier extends k_2 implements Function0 {
    public final int kind;
    public final v1.t_2 fragment;
    public final Object storeProvider;

    public StoreOwnerSupplier(v1.t_2 fragment, w8.e_2 storeOwnerLazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.storeProvider = storeOwnerLazy;
    }

    @Override // l9.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Reading the lazy value resolves the store owner. Its own factory is used when it
                // is an androidx.lifecycle.k_2 that returns one; otherwise the fragment's g()
                // result is used.
                androidx.lifecycle.g1_2 storeOwner = (androidx.lifecycle.g1_2) ((w8.e_2) this.storeProvider).getValue();
                androidx.lifecycle.k_2 factoryOwner = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
                androidx.lifecycle.c1_2 factory = factoryOwner != null ? factoryOwner.g() : null;
                if (factory == null) {
                    factory = ((MyProfileFragment) this.fragment).g();
                }
                return factory;
            default:
                androidx.lifecycle.g1_2 storeOwner2 = (androidx.lifecycle.g1_2) ((w8.e_2) this.storeProvider).getValue();
                androidx.lifecycle.k_2 factoryOwner2 = storeOwner2 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner2 : null;
                androidx.lifecycle.c1_2 factory2 = factoryOwner2 != null ? factoryOwner2.g() : null;
                if (factory2 == null) {
                    factory2 = ((SidebarFragment) this.fragment).g();
                }
                return factory2;
        }
    }
}
