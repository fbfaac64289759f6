/*
 * Holds the eight views of a shop product card, hands all of them to ItemShopProductBinding, and
 * binds no values. executeBindings only clears the flag that invalidateAll sets. onFieldChange
 * refuses every change, and setVariable returns true for any id without keeping the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class ProductCardBinding extends ItemShopProductBinding {
    /**
     * Pairs eight view ids of the card layout with slot indices 1 to 8, filled once by the static
     * block below.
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

    public ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView equippedBadge, ImageView thumbnailView, TextView initialText, TextView nameText, TextView priceText, LinearLayout priceContainer, TextView ownedText) {
        // The argument order must match the superclass constructor: root layout, equipped badge,
        // thumbnail, initial, name, price, price container, owned.
        super(bindingComponent, root, rootLayout, equippedBadge, thumbnailView, initialText, nameText, priceText, priceContainer, ownedText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.product_equipped_badge, 1);
        viewIdMap.put(R.id.product_thumbnail, 2);
        viewIdMap.put(R.id.product_image, 3);
        viewIdMap.put(R.id.product_initial, 4);
        viewIdMap.put(R.id.product_name, 5);
        viewIdMap.put(R.id.product_price, 6);
        viewIdMap.put(R.id.product_price_text, 7);
        viewIdMap.put(R.id.product_owned, 8);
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
        return true;
    }
}
