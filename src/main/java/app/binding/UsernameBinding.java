/*
 * Binding for the username editor that enables the action button and input layout from a StateFlow
 * of Boolean. setViewModel registers the flow as local field 0, stores it and marks it dirty, and
 * each later emission reaches onFieldChange, which sets the same bit. executeBindings then reads
 * the flow's current value and applies it to both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yimengai.bulu.R;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.EditText;
import tech.ixtabex.component.widgets.basic.TextInputLayout;

public final class UsernameBinding extends UsernameBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.edit_username, 3);
        viewIds.put(R.id.tv_username_counter, 4);
    }

    @Override
    public final void executeBindings() {
        long IF = 0;
        synchronized (this) {
            IF = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean anyBoolean = false;
        StateFlow userScopeValue = this.viewModel;
        // safeUnbox turns a null flow or a null value into false, so both controls stay disabled
        // until the flow holds true. The value is read only when bit 1 or bit 2 is set.
        if ((IF & 3) != 0) {
            // The observed flag enables both the button and the input layout
            anyBoolean = safeUnbox(userScopeValue != null ? (Boolean) userScopeValue.getValue() : null);
        }
        if ((IF & 3) != 0) {
            this.usernameButton.setEnabled(anyBoolean);
            this.usernameLayout.setEnabled(anyBoolean);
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
            // Bit 2 means refresh all. Bit 1 is set by setViewModel and by flow emissions, so mask
            // 3 in executeBindings covers both.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                var observable = (StateFlow) object;
                // Local field 0 is the flow registered in setViewModel, and fieldId 0 marks a
                // change of its whole value; any other combination reports no change.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the only one accepted.
        var viewId = 10;
        if (viewId == variableId) {
            setViewModel((StateFlow) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(StateFlow ViewModel) {
        // Registering under local field 0 makes later emissions of this flow call onFieldChange
        // with localFieldId 0. The base constructor reserved exactly one such slot.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    public UsernameBinding(DataBindingComponent bindingComponent, View root, ImageButton usernameButton, EditText usernameEdit, TextInputLayout usernameLayout, TextView usernameCounter) {
        super(bindingComponent, root, usernameButton, usernameEdit, usernameLayout, usernameCounter);
    }
}
