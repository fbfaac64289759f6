/*
 * Returns the object that serves as a view-model store owner, chosen by the index fixed at
 * construction. Indexes 0 and 2 return the source itself, cast to MyProfileFragment or
 * SidebarFragment. Indexes 1 and 3 ask another OwnerFragmentSupplier held as the source, so these
 * suppliers chain. Every other index invokes the source as a Function0, negatives included. Each
 * cast is checked only when a() runs, so a source of the wrong type fails with ClassCastException
 * at that point rather than at construction.
 */
package app.ui;

import app.chat2.ChatFragmentGetter;
import kotlin.jvm.functions.Function0;

import com.ixtabex.carpet.ui.module.MyProfileFragment;
import com.ixtabex.carpet.ui.sidebar.SidebarFragment;

public final class OwnerFragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final Object source;

    public OwnerFragmentSupplier(int index, Object source) {
        super(0);
        this.index = index;
        this.source = source;
    }

    // l9.a_2
    public final Object a() {
        switch (this.index) {
            case 0:
                return (MyProfileFragment) this.source;
            case 1:
                // The nested supplier's own index decides what it returns, so the chain ends only
                // at a branch that returns a fragment or invokes a Function0.
                return (androidx.lifecycle.ViewModelStoreOwner) ((OwnerFragmentSupplier) this.source).a();
            case 2:
                return (SidebarFragment) this.source;
            case 3:
                return (androidx.lifecycle.ViewModelStoreOwner) ((OwnerFragmentSupplier) this.source).a();
            case 4:
                return (androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.source).invoke();
            case 5:
                return (androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.source).invoke();
            case 6:
                return (androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.source).invoke();
            default:
                return (androidx.lifecycle.ViewModelStoreOwner) ((Function0) this.source).invoke();
        }
    }

    /** The Function0 entry (Lazy and the view-model owner producers call it): the same value as a(). */
    @Override
    public final Object invoke() {
        return a();
    }
}
