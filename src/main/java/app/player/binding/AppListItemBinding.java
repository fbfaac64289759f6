/*
 * Binds a list item card whose layout comes in two variants that put the icon and three buttons in
 * different binding slots. The public constructor asks mapBindings for eight tagged views, wires
 * them by variant, tags the root and calls invalidateAll to schedule the first pass.
 * executeBindings hides the buttons, icon and title with visibility 8 (View.GONE), clears images
 * and texts and reapplies the item layout. setVariable accepts only null for id 6, which just
 * marks the item dirty again.
 */
package app.player.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.BindingAdapters;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.card.CardView;

public final class AppListItemBinding extends androidx.databinding.ViewDataBinding {

    // 1: the icon slot is an image view, otherwise it is a fourth image button
    public int layoutVariant;
    public final ImageButton btn1;
    public final ImageButton btn2;
    public final ImageButton btn3;
    /**
     * Typed as the platform ImageView so it can hold either the widgets ImageView of variant 1 or
     * the ImageButton of variant 0.
     */
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public long mDirtyFlags;
    public final ConstraintLayout listItemLayout;

    public AppListItemBinding(View root, int layoutVariant) {
        // Asks for eight slots, 0 to 7, with no id map, so only views that the layout tags for
        // binding are found.
        this(root, layoutVariant, mapBindings(null, root, 8, null, null));
    }

    private AppListItemBinding(View root, int layoutVariant, Object[] bindings) {
        super(null, root, 0);
        // Any value other than 1 is stored as 0, so the switch in executeBindings sees only 0 or 1
        // unless the field is reassigned later.
        if (layoutVariant == 1) {
            this.layoutVariant = 1;
            // The variant 1 slot map is 2 icon, 3 subtitle, 4 title, and 5 to 7 buttons. Variant 0
            // uses slot 2 for btn1 and slot 7 for the icon instead.
            this.icon = (tech.ixtabex.component.widgets.basic.ImageView) bindings[2];
            this.btn1 = (ImageButton) bindings[5];
            this.btn2 = (ImageButton) bindings[6];
            this.btn3 = (ImageButton) bindings[7];
            this.title = (TextView) bindings[4];
            this.subtitle = (TextView) bindings[3];
            // This sets every bit, but invalidateAll at the end of the constructor replaces the
            // value with 2.
            this.mDirtyFlags = -1L;
            // Clears the binding tag that mapBindings read to locate this view.
            this.icon.setTag(null);
            this.btn1.setTag(null);
            this.btn2.setTag(null);
            this.btn3.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            this.listItemLayout = (ConstraintLayout) bindings[1];
            this.listItemLayout.setTag(null);
            this.title.setTag(null);
            this.subtitle.setTag(null);
        } else {
            this.layoutVariant = 0;
            this.btn1 = (ImageButton) bindings[2];
            this.btn2 = (ImageButton) bindings[5];
            this.btn3 = (ImageButton) bindings[6];
            this.icon = (ImageButton) bindings[7];
            this.title = (TextView) bindings[4];
            this.subtitle = (TextView) bindings[3];
            this.mDirtyFlags = -1L;
            this.btn1.setTag(null);
            this.btn2.setTag(null);
            this.btn3.setTag(null);
            this.icon.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            this.listItemLayout = (ConstraintLayout) bindings[1];
            this.listItemLayout.setTag(null);
            this.title.setTag(null);
            this.subtitle.setTag(null);
        }
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int visibility;
        // Visibility is applied only inside the same 0x3 test, so any view it touches is set to 8
        // (View.GONE).
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 1024L;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 16L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 64L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 256L;
            }
            visibility = 8;
        } else {
            visibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The casts in each branch match the types the constructor stored for that variant;
            // changing layoutVariant after construction makes the icon cast throw
            // ClassCastException.
            switch (layoutVariant) {
                case 0:
                    this.btn1.setVisibility(visibility);
                    this.btn1.setImageSource(null);
                    this.btn2.setVisibility(visibility);
                    this.btn2.setImageSource(null);
                    this.btn3.setVisibility(visibility);
                    this.btn3.setImageSource(null);
                    this.icon.setVisibility(visibility);
                    ((ImageButton) this.icon).setImageSource(null);
                    // Runs on every pass that has a pending bit, whether the bit came from
                    // invalidateAll or from setVariable.
                    BindingAdapters.applyLayout(this.listItemLayout);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
                    this.title.setVisibility(visibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, null);
                    break;
                default:
                    this.icon.setVisibility(visibility);
                    BindingAdapters.setImage((tech.ixtabex.component.widgets.basic.ImageView) this.icon, null);
                    this.btn1.setVisibility(visibility);
                    this.btn1.setImageSource(null);
                    this.btn2.setVisibility(visibility);
                    this.btn2.setImageSource(null);
                    this.btn3.setVisibility(visibility);
                    this.btn3.setImageSource(null);
                    BindingAdapters.applyLayout(this.listItemLayout);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
                    this.title.setVisibility(visibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, null);
                    break;
            }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false and leave the flags unchanged.
        if (6 != variableId) {
            return false;
        }
        // variable 6 only accepts null here
        if (variable != null) {
            throw new ClassCastException();
        }
        // Bit 1 passes the 0x3 test, so the next executeBindings repeats the full hide-and-clear
        // pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

}
