/*
 * Binds a card's image and text to two variables. Each setter stores its value, sets its own dirty
 * bit, notifies the property and requests a rebind; executeBindings then writes only the changed
 * values to the views. The constructor finds its views itself with mapBindings.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.card.CardView;

public final class ImageTextBinding extends ViewDataBinding {
    /**
     * Bit 1 marks a new drawable, bit 2 a new text and bit 4 a full refresh. Starting at -1 sets
     * every bit, so hasPendingBindings is true until the constructor's invalidateAll replaces the
     * value with 4.
     */
    public long dirtyFlags = -1L;

    public Drawable imageDrawable;
    public String textValue;

    public final ImageView imageView;

    public final TextView textView;

    @Override
    public final void executeBindings() {
        long _dirtyFlags = 0L;
        // Copying and clearing under the lock keeps the bit of a setter that runs meanwhile for
        // the next pass. Example: after setText alone the copy is 2, so mask 5 fails, mask 6
        // passes and only the text is set.
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Drawable _value = imageDrawable;
        String string = textValue;

        if ((5L & _dirtyFlags) != 0L) {
            imageView.setImageDrawable(_value);
        }
        if ((6L & _dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textView, string);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int variableFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean i = false;
        // Id 8 is the drawable and id 3 the text; any other id returns false.
        if (variableId == 8) {
             Drawable variable = (Drawable) value;
            i = true;
             setImageDrawable(variable);
        } else if (variableId == 3) {
             String variable = (String) value;
            i = true;
             setText(variable);
        }
        return i;
    }


    public final void setText(String Text) {
        this.textValue = Text;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public final void setImageDrawable(Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    public ImageTextBinding(View root) {
        super(null, root, 0);
        // mapBindings returns views by index: 0 is the CardView, 1 the image and 2 the text. Their
        // tags are then cleared, and root is tagged with this binding.
        Object[] IF = mapBindings(null, root, 3, null, null);
        ((CardView) IF[0]).setTag(null);
        this.imageView = (ImageView) IF[1];
        this.imageView.setTag(null);
        this.textView = (TextView) IF[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
