/*
 * Binding for the feedback layout. The chip list, edit text and input layout arrive as constructor
 * arguments, and FeedbackBindingBase stores them. No variables are bound, so the methods keep only
 * one refresh flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import androidx.databinding.DataBindingComponent;

import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;
import tech.ixtabex.component.widgets.list.Recyclerview;

public final class FeedbackBinding extends FeedbackBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps four layout view ids to binding indexes 1 to 4, filled once when the class loads.
        viewIds.put(R.id.chip_group_flow, 1);
        viewIds.put(R.id.text_input_feedback, 2);
        viewIds.put(R.id.edit_feedback, 3);
        viewIds.put(R.id.text_feedback_notice, 4);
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
        // Reports every variable id as accepted, even though nothing is stored.
        return true;
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root, Recyclerview chipGroup, EditText feedbackEdit, TextInputLayout feedbackInputLayout) {
        super(bindingComponent, root, chipGroup, feedbackEdit, feedbackInputLayout);
    }
}
