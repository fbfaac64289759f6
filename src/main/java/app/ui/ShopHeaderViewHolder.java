package app.ui;

import app.binding.ItemShopRechargeBinding;
import app.dialog.TaskDispatcher;

import j2.j1_2;
import l9.a_2;
import l9.l_2;

public final class ShopHeaderViewHolder extends j1_2 {
    public final ItemShopRechargeBinding binding;
    public final l_2 onRechargeClick;
    public final a_2 onDailyRewardClick;

    /**
     * The binding's d view becomes this holder's item view, so the binding must be inflated before
     * the holder is built.
     */
    public ShopHeaderViewHolder(ItemShopRechargeBinding itemShopRechargeBinding, CallbackDispatcher onRechargeClick, TaskDispatcher onDailyRewardClick) {
        super(itemShopRechargeBinding.d);
        m9.j.e(onRechargeClick, "onRechargeClick");
        m9.j.e(onDailyRewardClick, "onDailyRewardClick");
        this.binding = itemShopRechargeBinding;
        this.onRechargeClick = onRechargeClick;
        this.onDailyRewardClick = onDailyRewardClick;
    }
}
