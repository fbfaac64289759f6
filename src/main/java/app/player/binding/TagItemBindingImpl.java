package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

public final class TagItemBindingImpl extends SimpleItemBinding  {

    /**
     * A single id at index 1. The bound view itself arrives through the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_tag, 1);
    }

    public long mDirtyFlags;

    public TagItemBindingImpl(j1.c_2 bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
    }

    @Override
    public void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
