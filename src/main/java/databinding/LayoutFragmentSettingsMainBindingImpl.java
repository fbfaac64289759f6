/*
 * Binds layout_fragment_settings_main with no variables or expressions, so its only state is a
 * dirty flag under the binding's lock. invalidateAll raises it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings lowers it without touching the toolbar, list or
 * button.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.list.Recyclerview;
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

/**
 * Binding of layout_fragment_settings_main: no variables; the fragment fills the list and the title line.
 */
public final class LayoutFragmentSettingsMainBindingImpl extends LayoutFragmentSettingsMainBinding {

    /**
     * Filled once at class load with toolbar as 1, recycler_view as 2 and action_button as 3; the
     * root layout has no entry.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Guarded by synchronized (this) in every method that uses it.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.action_button, 3);
    }

    public LayoutFragmentSettingsMainBindingImpl(DataBindingComponent bindingComponent, View root,
            Recyclerview recyclerView, TextView actionButton, ConstraintLayout rootLayout,
            ToolBarTitleLine toolbar) {
        super(bindingComponent, root, recyclerView, actionButton, rootLayout, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and executeBindings simply clears it.
            this.dirtyFlags = 1;
        }
        // Requested outside the lock, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change here marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables.
        return false;
    }
}
