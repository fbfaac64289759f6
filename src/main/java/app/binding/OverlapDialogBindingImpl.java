/*
 * Gives the overlap dialog binding the minimum rebind bookkeeping: a dirty flag set by
 * invalidateAll and cleared by executeBindings, with no view ever updated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

import tech.ixtabex.component.widgets.basic.TextView;

@SuppressWarnings("unchecked")
public final class OverlapDialogBindingImpl extends OverlapDialogBinding {

    /**
     * Maps six layout ids to slots 1 to 6; it is filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlap_card, 1);
        sViewsWithIds.put(R.id.overlap_illustration, 2);
        sViewsWithIds.put(R.id.overlap_title, 3);
        sViewsWithIds.put(R.id.overlap_message, 4);
        sViewsWithIds.put(R.id.continue_adjusting, 5);
        sViewsWithIds.put(R.id.bulu_original_peek, 6);
    }

    public OverlapDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView overlapTitle, TextView overlapMessage) {
        super(bindingComponent, root, overlapTitle, overlapMessage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, because hasPendingBindings checks only for zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and value while storing and casting nothing, so a caller gets
        // true whatever id it passes.
        return true;
    }
}
