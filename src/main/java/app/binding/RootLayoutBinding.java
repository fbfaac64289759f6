/*
 * Binding for a layout whose root is a RelativeLayout, passed in and stored as rootLayout. With no
 * variables, executeBindings only clears the refresh flag that invalidateAll sets before it
 * requests a rebind, and hasPendingBindings reports whether that flag is set.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RootLayoutBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int variableFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as accepted and then ignored.
        return true;
    }

    public RootLayoutBinding(DataBindingComponent root, View rootView, RelativeLayout rootLayout) {
        // No observable local fields are reserved.
        super(root, rootView, 0);
        this.rootLayout = rootLayout;
    }

}
