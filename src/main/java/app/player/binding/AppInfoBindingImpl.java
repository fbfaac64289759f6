/*
 * Rebinds the app icon from the appInfo variable. setVariable stores the value and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears those bits under the object lock,
 * then calls the image adapter if either bit was set.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.BindingAdapters;
import tech.ixtabex.component.widgets.model.AppInfo;
import tech.ixtabex.component.widgets.basic.ImageView;

public final class AppInfoBindingImpl extends AppInfoBinding  {

    /**
     * Pairs five layout view ids with binding slot indexes 2 through 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 2);
        sViewsWithIds.put(R.id.appTitle, 3);
        sViewsWithIds.put(R.id.appSize, 4);
        sViewsWithIds.put(R.id.tag_list, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }

    public long mDirtyFlags;

    public AppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, imageView, constraintLayout);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setVariable that runs during
        // the pass leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppInfo appInfo = this.appInfo;

        // Flags of 1 (variable set) or 2 (invalidateAll) both give a nonzero result with 0x3, so
        // the icon is rebound; flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImage(this.appIcon, appInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending bit 1 is dropped, but 2 still passes
            // the 0x3 test.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 9 returns false and changes nothing; for id 9, a non-null value that
        // is not an AppInfo makes the cast throw ClassCastException.
        if (9 == variableId) {
            this.appInfo = (AppInfo) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
