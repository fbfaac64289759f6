package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import j1.c_2;

public final class NavHostBinding extends NavHostBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The nav host is the only listed view.
        viewIds.put(R.id.nav_host, 1);
    }

    @Override
    public final void c() {
        // There are no expressions, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Bit 1 is the only flag. f() returns true until the next c().
            this.dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object variable) {
        // Returns true for any id or value and keeps nothing.
        return true;
    }

    public NavHostBinding(c_2 bindingComponent, View root, androidx.fragment.app.FragmentContainerView navHostContainer) {
        super(bindingComponent, root, navHostContainer);
    }
}
