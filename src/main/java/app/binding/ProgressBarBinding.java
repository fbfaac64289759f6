/*
 * Binding for a labelled bar made of a left and right label, a percent text, a track and a fill.
 * The views arrive through the constructor, and ProgressBarBindingBase keeps them under two sets
 * of names. This class binds no variables and keeps only a refresh flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

import tech.ixtabex.component.widgets.basic.TextView;

public final class ProgressBarBinding extends ProgressBarBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.left_label, 1);
        viewIds.put(R.id.track, 2);
        viewIds.put(R.id.fill, 3);
        viewIds.put(R.id.percent, 4);
        viewIds.put(R.id.right_label, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The parameter order (track, left label, percent, right label, fill frame) differs from the
     * index order in viewIds, so callers must follow this signature.
     */
    public ProgressBarBinding(DataBindingComponent bindingComponent, View root, View trackView, TextView leftLabel, TextView percentText, TextView rightLabel, FrameLayout fillFrame) {
        super(bindingComponent, root, trackView, leftLabel, percentText, rightLabel, fillFrame);
    }
}
