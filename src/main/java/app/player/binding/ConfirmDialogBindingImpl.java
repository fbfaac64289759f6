/*
 * Binding for the confirm dialog that has no variables or expressions, so a pass only clears the
 * pending bit. invalidateAll sets bit 1 and requests a rebind, and hasPendingBindings stays true
 * until executeBindings runs and zeroes the flags.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding  {

    /**
     * Pairs seven view ids with slot indexes 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleArea, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivHelp, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    public long mDirtyFlags;

    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, Button button2, LinearLayout linearLayout, FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView) {
        super(bindingComponent, root, button, button2, linearLayout, frameLayout, imageButton, imageButton2, linearLayout2, textView);
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only marks the binding clean.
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

    /**
     * The base class was given a local field count of 0, so no observed field can report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted and ignores the value, so callers see success for any
        // variable.
        return true;
    }
}
