package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.yimengai.bulu.R;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Binding with no variables and no observed fields. dirtyFlags only records that a full rebind is
 * pending; no view is ever written from it.
 */
public final class PurchaseConfirmBinding extends PermissionSetupContinuation {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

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

    public PurchaseConfirmBinding(j1.c_2 bindingComponent, View root, TextView productInitial, TextView productName, TextView confirmMessage, TextView productPrice, TextView productPriceText, TextView balanceText) {
        super(bindingComponent, root, productInitial, productName, confirmMessage, productPrice, productPriceText, balanceText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each layout id takes a distinct index from 1 to 8. Two ids given the same index would
        // collide.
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
    public void h() {
        synchronized (this) {
            // Sets bit 1. c() clears it without touching views, so f() is true only between h()
            // and c().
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
        // Accepts any variable id and value, and stores nothing.
        return true;
    }
}
