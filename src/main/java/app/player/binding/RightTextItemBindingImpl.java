/*
 * Binds a simple item whose right-hand text is cleared on each pass. setVariable accepts null for
 * id 6 and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock before setting the text to null.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class RightTextItemBindingImpl extends SimpleItemBinding {

    /**
     * Pairs two view ids with slot indexes 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textViewRightText, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
    }

    public long mDirtyFlags;

    public RightTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View rightTextView) {
        super(bindingComponent, root, rightTextView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((3 & dirtyFlags) != 0) {
            // The cast requires the view passed as rightTextView to be the widgets TextView; any
            // other view throws ClassCastException on the first pass that has a pending bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.rightTextView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false with the flags unchanged.
        if (6 != variableId) {
            return false;
        }
        // variable 6 only accepts null here
        if (variable != null) {
            throw new ClassCastException();
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
