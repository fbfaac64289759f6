package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.f_2;

import j1.h_2;

import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.basic.TextView;
import tech.ixtabex.component.widgets.card.CardView;

public final class ImageTextBinding extends h_2 {
    /**
     * Starts at -1, with every bit set, so a pass before any setter pushes both the drawable and
     * the text.
     */
    public long dirtyFlags = -1L;

    public Drawable imageDrawable;
    public String textValue;

    public final ImageView imageView;

    public final TextView textView;

    @Override
    public final void c() {
        long _dirtyFlags = 0L;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Drawable _value = imageDrawable;
        String string = textValue;

        // Bit 1 is the drawable, bit 2 is the text and bit 4 is the full pass from h(). So 5 = 1|4
        // and 6 = 2|4.
        if ((5L & _dirtyFlags) != 0L) {
            imageView.setImageDrawable(_value);
        }
        if ((6L & _dirtyFlags) != 0L) {
            f_2.x(textView, string);
        }
    }


    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void h() {
        synchronized (this) {
            // This is an assignment, not an OR. It replaces the initial -1 with 4, which alone
            // passes both masks in c().
            dirtyFlags = 4L;
        }
        m();
    }

    @Override
    public final boolean k(int field, int variableFieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object value) {
        boolean i = false;
        // Ids 8 and 3 match the a(8) and a(3) calls in the setters. A value of the wrong type
        // throws ClassCastException.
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
        a(3);
        m();
    }

    public final void setImageDrawable(Drawable ImageDrawable) {
        this.imageDrawable = ImageDrawable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(8);
        m();
    }

    public ImageTextBinding(View root) {
        super(null, root, 0);
        // The array is read at indices 0 to 2 as CardView, ImageView and TextView. A layout in a
        // different order fails these casts.
        Object[] IF = h_2.j(root, 3, null, null);
        ((CardView) IF[0]).setTag(null);
        this.imageView = (ImageView) IF[1];
        this.imageView.setTag(null);
        this.textView = (TextView) IF[2];
        this.textView.setTag(null);
        // h() runs last, after both view fields are assigned, because c() writes to them.
        p(root);
        h();
    }

}
