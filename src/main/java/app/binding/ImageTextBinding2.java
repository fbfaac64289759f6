/*
 * Binds a Drawable to an image view and a String to a text view. setVariable stores the value for
 * id 8 (image) or id 3 (label), sets bit 1 or bit 2, notifies listeners of that property id, and
 * requests a rebind. invalidateAll sets bit 4 instead. executeBindings then applies each value
 * only when its own bit or bit 4 is present.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;

public final class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public Drawable mImageDrawable;
    public String mLabelText;
    public long dirtyFlags;
    public final TextView textView;

    public ImageTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable imageDrawable = this.mImageDrawable;
        String labelText = this.mLabelText;
        // Mask 6 is label bit 2 or invalidate bit 4, and mask 5 below is image bit 1 or bit 4.
        // Example: setting only the label gives flags 2, so 2&6 is nonzero while 2&5 is zero, and
        // the image is left as it was.
        long labelChanged = flags & 6;
        if ((flags & 5) != 0) {
            this.imageView.setImageDrawable(imageDrawable);
        }
        if (labelChanged != 0) {
            TextViewBindingAdapter.setText(this.textView, labelText);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            this.mImageDrawable = (Drawable) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        } else if (3 == variableId) {
            this.mLabelText = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        } else {
            // Any other id is rejected and leaves the flags unchanged.
            return false;
        }
    }
}
