package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import j1.c_2;
import j1.h_2;

/**
 * Holds one RelativeLayout with no variables. Unlike most bindings here, it has no separate base
 * class.
 */
public final class RootLayoutBinding extends h_2 {

    public static final int bindingVersion = 0;

    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Bit 1 is the only flag. f() stays true from here until the next c().
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int field, int variableFieldId, Object object) {
        return false;
    }

    @Override
    public final boolean q(int variableId, Object value) {
        return true;
    }

    public RootLayoutBinding(c_2 root, View rootView, RelativeLayout rootLayout) {
        super(root, rootView, 0);
        this.rootLayout = rootLayout;
    }

}
