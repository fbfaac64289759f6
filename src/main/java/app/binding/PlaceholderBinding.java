/*
 * A binding with no views of its own and nothing to bind. executeBindings clears the flags,
 * setVariable accepts any id, and invalidateAll sets bit 1 so that one empty pass is pending.
 */
package app.binding;

import android.view.View;

public final class PlaceholderBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public long dirtyFlags;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Unlike the other bindings here, it takes the binding component as a plain Object and lets
     * the caller choose the observable slot count.
     */
    public PlaceholderBinding(Object object, View root, int localFieldCount) {
        super(object, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
