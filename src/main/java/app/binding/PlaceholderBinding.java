package app.binding;

import android.view.View;

/**
 * Has no views or variables. The constructor forwards the object and count unchanged, and c() only
 * clears the rebind bit.
 */
public final class PlaceholderBinding extends j1.h_2 {
    public static final int DEFAULT_FLAGS;
    public long dirtyFlags;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public PlaceholderBinding(Object object, View root, int localFieldCount) {
        super(object, root, localFieldCount);
    }

    @Override
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean q(int variableId, Object variable) {
        return true;
    }
}
