/*
 * Shows a profile's name and username from two StateFlows and sets a default circular avatar. Each
 * setter registers its flow in an observable slot, stores it, marks a bit and requests a rebind.
 * An emission from a registered flow reaches onFieldChange, which marks the same bit. Bit 1 stands
 * for the username, bit 2 for the name and bit 4 for invalidateAll. executeBindings reads a flow's
 * current value only when its own bit or bit 4 is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.yimengai.bulu.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.ixtabex.component.widgets.basic.Button;
import tech.ixtabex.component.widgets.basic.ImageView;

public final class ProfileBinding extends ProfileBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        kotlinx.coroutines.flow.StateFlow usernameData = this.mUsernameData;
        kotlinx.coroutines.flow.StateFlow nameData = this.mNameData;
        long usernameChanged = 5L & flags;
        String name = null;
        // Mask 5 is username bit 1 or bit 4. The flow's value must be a String or null, otherwise
        // the cast throws.
        String username = usernameChanged != 0L && usernameData != null ? (String) usernameData.getValue() : null;
        long nameChanged = 6L & flags;
        // Example: the name flow emits and onFieldChange sets flags 2. Then 6&2 is nonzero, so the
        // name is read and set, while 5&2 is zero and the username view is left alone.
        if (nameChanged != 0L && nameData != null) {
            name = (String) nameData.getValue();
        }
        // The default avatar is loaded only on a full invalidation, so setting new data or a flow
        // emission never resets it. If the drawable comes back null, the view is left as it was.
        if ((flags & 4) != 0) {
            Drawable avatar = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_avatar);
            if (avatar != null) {
                this.avatarView.setImageSource(new tech.ixtabex.component.widgets.image.ImageSource(avatar, tech.ixtabex.component.widgets.image.ImageShape.CIRCLE));
            }
        }
        if (nameChanged != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if (usernameChanged != 0L) {
            TextViewBindingAdapter.setText(this.usernameText, username);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, Button actionButton, ImageView avatarView, TextView nameText, tech.ixtabex.component.widgets.basic.TextView usernameText) {
        super(bindingComponent, root, iconView, actionButton, avatarView, nameText, usernameText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only three views get slot indices here, 4 to 6.
        sparseIntArray.put(R.id.container_username, 4);
        viewIdMap.put(R.id.button_edit_username, 5);
        viewIdMap.put(R.id.button_logout, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the name flow and slot 0 the username flow, matching the registrations in the
        // two setters. Only field id 0 counts as a value change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                kotlinx.coroutines.flow.StateFlow nameFlow = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }
            return false;
        } else {
            kotlinx.coroutines.flow.StateFlow usernameFlow = (kotlinx.coroutines.flow.StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            // Variable id 15 carries the username flow and id 12 the name flow. Each goes through
            // its setter so that the flow is also registered for updates.
            setUsernameData((kotlinx.coroutines.flow.StateFlow) variable);
            return true;
        } else if (12 == variableId) {
            setNameData((kotlinx.coroutines.flow.StateFlow) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setNameData(kotlinx.coroutines.flow.StateFlow NameData) {
        // Registering on slot 1 ties later emissions of this flow to bit 2 through onFieldChange.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, NameData);
        this.mNameData = NameData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setUsernameData(kotlinx.coroutines.flow.StateFlow UsernameData) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UsernameData);
        this.mUsernameData = UsernameData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
