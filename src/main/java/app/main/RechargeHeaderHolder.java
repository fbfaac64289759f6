/*
 * RecyclerView holder for the shop recharge header: it uses the inflated recharge binding's root
 * as the item view and keeps two callbacks, a one-argument recharge handler and a no-argument
 * daily reward action. Both are rejected when null, before any field is set.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemShopRechargeBinding;
import app.ui.CallbackHandler;
import app.ui.UnityInitAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeHeaderHolder extends RecyclerView.ViewHolder {
    public final ItemShopRechargeBinding binding;

    public final Function1 onRechargeClick;

    /**
     * Takes no argument, unlike onRechargeClick.
     */
    public final kotlin.jvm.functions.Function0 onDailyRewardClick;

    public RechargeHeaderHolder(final ItemShopRechargeBinding binding,
                                 final CallbackHandler onRechargeClick,
                                 final UnityInitAction onDailyRewardClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onRechargeClick, "onRechargeClick");
        Intrinsics.checkNotNullParameter(onDailyRewardClick, "onDailyRewardClick");
        this.binding = binding;
        this.onRechargeClick = onRechargeClick;
        this.onDailyRewardClick = onDailyRewardClick;
    }
}
