/*
 * Holds the views of one recharge row for data binding. The constructor stores the views handed in
 * and exposes the row root under two names. The binding tracks no observable fields, so nothing
 * here updates by itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yimengai.bulu.R;

/**
 * Views of a recharge row (item_shop_recharge). The whole card is the buy button. The adapter
 * fills the texts itself; the binding has no variables.
 */
public abstract class ItemShopRechargeBinding extends ViewDataBinding {

    public static final int layoutId = R.layout.item_shop_recharge;

    public final tech.ixtabex.component.widgets.basic.TextView amountText;

    public final tech.ixtabex.component.widgets.basic.TextView priceText;

    public final ConstraintLayout rootLayout;

    /**
     * Same object as rootLayout, so a click listener set through either name covers the whole
     * card.
     */
    public final View buyButton;

    /**
     * A platform TextView, unlike the other texts, which use the widgets library's TextView; a
     * cast of this field must use android.widget.TextView.
     */
    public final TextView unitText;

    public final tech.ixtabex.component.widgets.basic.TextView rechargeBonus;

    public ItemShopRechargeBinding(DataBindingComponent bindingComponent, View bindingRoot,
            tech.ixtabex.component.widgets.basic.TextView amountText,
            tech.ixtabex.component.widgets.basic.TextView priceText, ConstraintLayout rootLayout,
            TextView unitText, tech.ixtabex.component.widgets.basic.TextView rechargeBonus) {
        // Zero observable fields: the binding watches nothing for changes.
        super(bindingComponent, bindingRoot, 0);
        this.amountText = amountText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.buyButton = rootLayout;
        this.unitText = unitText;
        this.rechargeBonus = rechargeBonus;
    }
}
