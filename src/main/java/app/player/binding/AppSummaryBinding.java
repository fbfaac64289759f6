/*
 * Binds an app summary card, an install button and three texts, over six tagged views. The
 * constructor maps the views, tags the root and schedules the first pass. Each executeBindings
 * with a pending bit hides the install button and the size text with visibility 8 (View.GONE),
 * clears every image and text, and reapplies the content layout. setVariable accepts only null for
 * id 6.
 */
package app.player.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.ixtabex.component.widgets.BindingAdapters;
import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.card.CardView;

public final class AppSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton install;
    public final TextView title;
    public final TextView txt_size;
    public final TextView txt_status;

    public long mDirtyFlags;
    public final ConstraintLayout contentLayout;

    public AppSummaryBinding(View root) {
        // Six slots: 0 is the card, 1 the content layout, 2 install, 3 status, 4 size and 5 title.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private AppSummaryBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.install = (ImageButton) bindings[2];
        this.title = (TextView) bindings[5];
        this.txt_size = (TextView) bindings[4];
        this.txt_status = (TextView) bindings[3];
        // Every bit is set here, then replaced by 2 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.install.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.title.setTag(null);
        this.txt_size.setTag(null);
        this.txt_status.setTag(null);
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
        // Visibility is applied only under the same 0x3 test, so whenever views are touched it is
        // 8.
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 16L;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 4L;
            }
            visibility = 8;
        } else {
            visibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.install.setVisibility(visibility);
            this.install.setImageSource(null);
            // Title and txt_status keep their visibility; only install and txt_size are hidden.
            BindingAdapters.applyLayout(this.contentLayout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt_size, null);
            this.txt_size.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt_status, null);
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
        // Other ids return false with the flags unchanged; a null for id 6 sets bit 1, so the next
        // pass repeats the clear.
        if (6 != variableId) {
            return false;
        }
        // variable 6 only accepts null here
        if (variable != null) {
            throw new ClassCastException();
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

}
