/*
 * Tracks one dirty flag under the binding's own lock for item_shop_recharge: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.yimengai.bulu.R;

import app.binding.ItemShopRechargeBinding;

/**
 * Binding of item_shop_recharge: no variables; the adapter writes the texts.
 */
public final class ItemShopRechargeBindingImpl extends ItemShopRechargeBinding {

    /**
     * Filled once when the class loads; it pairs each listed view id with an index, 3 to 6 for the
     * amount, price, bonus and unit views.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Touched only inside synchronized (this), so threads agree on it; 1 means a rebind is due, 0
     * that none is.
     */
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recharge_amount, 3);
        viewsWithIds.put(R.id.recharge_price, 4);
        viewsWithIds.put(R.id.recharge_bonus, 5);
        viewsWithIds.put(R.id.recharge_unit, 6);
    }

    public ItemShopRechargeBindingImpl(DataBindingComponent bindingComponent, View root,
            tech.ixtabex.component.widgets.basic.TextView amountText,
            tech.ixtabex.component.widgets.basic.TextView priceText, ConstraintLayout rootLayout, TextView unitText,
            tech.ixtabex.component.widgets.basic.TextView rechargeBonus) {
        super(bindingComponent, root, amountText, priceText, rootLayout, unitText, rechargeBonus);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, and executeBindings simply clears it.
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind;
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables.
        return false;
    }
}
