/*
 * Binds nothing dynamic for an asset row. executeBindings only clears the dirty flags, and
 * setVariable accepts any id without storing the value. invalidateAll sets bit 1 and requests a
 * rebind, so hasPendingBindings reports true until the next executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class AssetItemBinding extends AssetItemBaseBinding {
    /**
     * Pairs each view id of the row layout with a slot index from 1 to 5, filled once when the
     * class loads.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public AssetItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText, TextView priceText) {
        super(bindingComponent, root, rootLayout, iconView, titleText, subtitleText, priceText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.equipped_badge, 1);
        viewIdMap.put(R.id.asset_thumb, 2);
        viewIdMap.put(R.id.asset_image, 3);
        viewIdMap.put(R.id.asset_initial, 4);
        viewIdMap.put(R.id.asset_name, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers see each variable as accepted even though it is
        // not kept.
        return true;
    }
}
