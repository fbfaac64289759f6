/*
 * Binding for an error dialog layout with no variables. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears the bits, so hasPendingBindings turns false after one
 * pass.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

public final class ErrorDialogBindingImpl extends ErrorDialogBinding  {

    /**
     * Pairs eleven view ids with slot indexes 1 through 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivHelp, 4);
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.slContent, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.ivError, 8);
        sViewsWithIds.put(R.id.tvError, 9);
        sViewsWithIds.put(R.id.btnConfirm, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
    }

    public long mDirtyFlags;

    /**
     * The value i is passed unchanged as the third argument of the ViewDataBinding constructor.
     */
    public ErrorDialogBindingImpl(Object bindingComponent, View root, int i) {
        super(bindingComponent, root, i);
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
