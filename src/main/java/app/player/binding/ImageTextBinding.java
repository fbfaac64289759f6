/*
 * Binds an item with an icon, a title and a subtitle, for either of the layouts that layoutVariant
 * selects. The views arrive through the constructor. setVariable with null for id 6, or a call to
 * invalidateAll, sets a bit, and executeBindings clears the icon image and both texts when either
 * bit is set.
 */
package app.player.binding;

import android.view.View;

import tech.ixtabex.component.widgets.BindingAdapters;
import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;

public final class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    public long mDirtyFlags;
    // selects which of the layouts sharing this binding it serves; both bind alike
    public final int layoutVariant;
    public final ImageView ti_icon;
    public final TextView tv_subtitle;
    public final TextView tv_title;

    /**
     * The constructor does not call invalidateAll, so no pass is scheduled until a variable is set
     * or invalidateAll is called.
     */
    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView tiIcon, TextView tvSubtitle, TextView tvTitle,
            int layoutVariant) {
        super(bindingComponent, root, 0);
        this.layoutVariant = layoutVariant;
        this.ti_icon = tiIcon;
        this.tv_subtitle = tvSubtitle;
        this.tv_title = tvTitle;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flags of 1 or 2 both pass the 0x3 test, and the three views are always cleared together.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImage(this.ti_icon, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv_subtitle, null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv_title, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
