/*
 * Binds a scroll view and the text view inside it without setting any values. executeBindings
 * clears the flags and setVariable accepts every id. invalidateAll marks bit 1, so
 * hasPendingBindings is true until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class ScrollContentBinding extends ScrollTextBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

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

    public ScrollContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, NestedScrollView scrollView, TextView textView) {
        super(bindingComponent, root, scrollView, textView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 1 is the scroll container and slot 2 the text view.
        sparseIntArray.put(R.id.scrollContent, 1);
        viewIdMap.put(R.id.tvContent, 2);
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
