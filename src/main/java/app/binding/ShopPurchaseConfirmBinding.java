/*
 * Holds the six text views of the purchase-confirm layout for data binding. It keeps no bound
 * variables and watches no fields for changes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.ixtabex.component.widgets.basic.TextView;

/**
 * Views of the purchase-confirm layout (layout_dialog_shop_purchase_confirm), in the order the
 * mapper passes them. PurchaseConfirmDialog fills them itself.
 */
public abstract class ShopPurchaseConfirmBinding extends ViewDataBinding {

    public final TextView balanceText;

    public final TextView messageText;

    public final TextView iconText;

    public final TextView productNameText;

    public final TextView priceText;

    public final TextView noticeText;

    /**
     * All six parameters are TextViews, so the order must stay balance, message, icon, product
     * name, price, notice; a swapped pair still compiles and shows text in the wrong place.
     */
    public ShopPurchaseConfirmBinding(DataBindingComponent bindingComponent, View bindingRoot, TextView balanceText,
            TextView messageText, TextView iconText, TextView productNameText, TextView priceText,
            TextView noticeText) {
        // Zero observable fields are tracked.
        super(bindingComponent, bindingRoot, 0);
        this.balanceText = balanceText;
        this.messageText = messageText;
        this.iconText = iconText;
        this.productNameText = productNameText;
        this.priceText = priceText;
        this.noticeText = noticeText;
    }
}
