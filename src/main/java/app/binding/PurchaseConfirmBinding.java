/*
 * Holds the text views of the purchase confirmation layout, passes them to
 * ShopPurchaseConfirmBinding, and binds no values. invalidateAll marks bit 1 and requests a
 * rebind, and executeBindings only clears it. setVariable takes any id without storing the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

public final class PurchaseConfirmBinding extends ShopPurchaseConfirmBinding {
    /**
     * Pairs the layout's view ids with slot indices 1 to 8, filled once when the class loads.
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

    public PurchaseConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView productInitial, TextView productName, TextView confirmMessage, TextView productPrice, TextView productPriceText, TextView balanceText) {
        super(bindingComponent, root, productInitial, productName, confirmMessage, productPrice, productPriceText, balanceText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.product_thumbnail, 1);
        viewIdMap.put(R.id.product_initial, 2);
        viewIdMap.put(R.id.product_name, 3);
        viewIdMap.put(R.id.confirm_message, 4);
        viewIdMap.put(R.id.product_price, 5);
        viewIdMap.put(R.id.product_price_text, 6);
        viewIdMap.put(R.id.balance_text, 7);
        viewIdMap.put(R.id.purchase_notice, 8);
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
        // No observable slots exist here, so every field change is refused.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
