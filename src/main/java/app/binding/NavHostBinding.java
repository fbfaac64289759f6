/*
 * Binding for a layout whose one mapped view is the navigation host container, which arrives in
 * the constructor and is kept by NavHostBindingBase. It binds no variables, and a single flag
 * records requested refreshes: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

public final class NavHostBinding extends NavHostBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // nav_host gets binding index 1.
        viewIds.put(R.id.nav_host, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted and then dropped.
        return true;
    }

    public NavHostBinding(DataBindingComponent bindingComponent, View root, androidx.fragment.app.FragmentContainerView navHostContainer) {
        super(bindingComponent, root, navHostContainer);
    }
}
