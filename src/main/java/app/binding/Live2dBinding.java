/*
 * Wraps the layout that holds one Live2dView and keeps it under two field names, live2dView and
 * live2dSurface, both set to the same instance. No values are bound. executeBindings only clears
 * the flags, setVariable accepts every id without storing it, and invalidateAll marks bit 1 and
 * requests a rebind.
 */
package app.binding;

import android.view.View;

import com.ixtabex.carpet.live2d.Live2dView;

public final class Live2dBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public long dirtyFlags;
    public final Live2dView live2dView;
    /** The floating window's names: its Live2D surface (live2dView) and the root view. */
    public final Live2dView live2dSurface;
    /**
     * The same View that the constructor passes to the superclass as the root.
     */
    public final View root;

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

    public Live2dBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Live2dView live2dview) {
        super(bindingComponent, root, 0);
        this.live2dView = live2dview;
        this.live2dSurface = live2dview;
        this.root = root;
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
