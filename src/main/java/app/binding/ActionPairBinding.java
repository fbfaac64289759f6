/*
 * Binds a FeedbackChipItem to a pair of buttons. Both buttons show the item's text, and a Boolean
 * StateFlow taken from the item decides which one is visible. setVariable and onFieldChange only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views they cover. Bit 1 means the observed flow emitted, bit
 * 2 means a new state was set, and bit 4 means invalidateAll asked for everything.
 */
package app.binding;

import android.view.View;

import app.dialog.FeedbackChipItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.ixtabex.component.widgets.basic.Button;

public final class ActionPairBinding extends androidx.databinding.ViewDataBinding {
    public FeedbackChipItem mState;
    public long dirtyFlags;
    public final Button primaryButton;
    public final Button secondaryButton;

    public ActionPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button primaryButton, Button secondaryButton) {
        // Reserves one observable slot, index 0, which executeBindings uses for the item's flow.
        super(bindingComponent, root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void executeBindings() {
        long flags;
        String text;
        int secondaryVisibility;
        int primaryVisibility;
        // Copying and clearing the flags together under the lock keeps any change marked while the
        // views update for the next pass, instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedbackChipItem state = this.mState;
        long stateChanged = flags & 7;
        if (stateChanged != 0) {
            // Text is read only when the state was replaced or everything was invalidated. A flow
            // emission alone leaves text null, but the setText step below is skipped in that case
            // too.
            if ((flags & 6) == 0 || state == null) {
                text = null;
            } else {
                text = state.text;
            }
            kotlinx.coroutines.flow.StateFlow selected = state != null ? state.layoutRes : null;
            // Registering again on every pass makes slot 0 follow the flow of the current state,
            // so a later emission reaches onFieldChange and sets bit 1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selected);
            // A null state, a null flow or a null value all unbox to false.
            boolean isSelected = safeUnbox(selected != null ? (Boolean) selected.getValue() : null);
            if (stateChanged != 0) {
                if (isSelected) {
                    flags |= 80;
                } else {
                    flags |= 40;
                }
            }
            // With true, secondaryButton becomes VISIBLE (0) and primaryButton GONE (8); false
            // swaps them. Example: setVariable gives flags 2 and the flow holds true, so both
            // buttons get the text and only secondaryButton shows.
            secondaryVisibility = isSelected ? 0 : 8;
            primaryVisibility = isSelected ? 8 : 0;
        } else {
            text = null;
            secondaryVisibility = 0;
            primaryVisibility = 0;
        }
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, text);
            TextViewBindingAdapter.setText(this.secondaryButton, text);
        }
        if ((flags & 7) != 0) {
            this.primaryButton.setVisibility(primaryVisibility);
            this.secondaryButton.setVisibility(secondaryVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 rather than ORing it in. Bit 4 is inside both mask 6 and mask 7, so
            // the next pass rebinds both text and visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks bit 1. Any other change returns false and schedules
        // nothing.
        if (localFieldId == 0) {
            // the observed field is a state flow
            kotlinx.coroutines.flow.StateFlow selectedFlow = (kotlinx.coroutines.flow.StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted. The value must be a FeedbackChipItem or null, or the
        // cast throws.
        if (6 != variableId) {
            return false;
        }
        this.mState = (FeedbackChipItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
