/*
 * Binds layout_dialog_daily_checkin with no expressions. A single flag, guarded by the binding's
 * lock, records whether a rebind is due: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yimengai.bulu.R;

import app.binding.DailyCheckinBinding;

/**
 * Binding of layout_dialog_daily_checkin: no variables; the dialog draws the stamps into the overlay.
 */
public final class LayoutDialogDailyCheckinBindingImpl extends DailyCheckinBinding {

    /**
     * Filled once at class load; it pairs checkin_board with 1 and checkin_overlay with 2.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Read and written only under synchronized (this); nonzero means a rebind is pending.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.checkin_board, 1);
        viewsWithIds.put(R.id.checkin_overlay, 2);
    }

    public LayoutDialogDailyCheckinBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout checkinOverlay, FrameLayout rootLayout) {
        super(bindingComponent, root, checkinOverlay, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and executeBindings simply clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until the next executeBindings clears the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returning false tells the caller the variable id was not handled, for any id and value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables.
        return false;
    }
}
