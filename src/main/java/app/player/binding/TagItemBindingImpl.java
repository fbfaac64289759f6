/*
 * Binding for a tag item, built on the simple item base, with no variables. invalidateAll sets bit
 * 1 and executeBindings only clears it, so hasPendingBindings is false after one pass.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

public final class TagItemBindingImpl extends SimpleItemBinding  {

    /**
     * Maps the tag text view id to slot index 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_tag, 1);
    }

    public long mDirtyFlags;

    public TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value or marking anything dirty.
        return true;
    }
}
