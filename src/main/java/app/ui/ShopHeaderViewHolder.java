/*
 * Keeps one shop row's data-binding together with two callbacks, one taking an argument for a
 * recharge pack and one without arguments for the daily reward. Both callbacks pass the Kotlin
 * non-null check when the holder is built, so a missing handler throws at construction rather than
 * on a later tap.
 */
package app.ui;

import app.binding.ItemShopRechargeBinding;
import app.dialog.TaskDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShopHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemShopRechargeBinding binding;
    public final Function1 onRechargeClick;
    public final Function0 onDailyRewardClick;

    /**
     * The binding's root view becomes this holder's item view, so the binding must be inflated before
     * the holder is built.
     */
    public ShopHeaderViewHolder(ItemShopRechargeBinding itemShopRechargeBinding, CallbackDispatcher onRechargeClick, TaskDispatcher onDailyRewardClick) {
        super(itemShopRechargeBinding.getRoot());
        Intrinsics.checkNotNullParameter(onRechargeClick, "onRechargeClick");
        Intrinsics.checkNotNullParameter(onDailyRewardClick, "onDailyRewardClick");
        this.binding = itemShopRechargeBinding;
        this.onRechargeClick = onRechargeClick;
        this.onDailyRewardClick = onDailyRewardClick;
    }
}
