package app.dialog;

import android.view.View;

import app.main.RechargeHeaderHolder;
import app.ui.ShopHeaderViewHolder;

/**
 * The daily-diamond row's claim button in the recharge lists: kind 7 (ShopRechargeAdapter kind 0,
 * ShopHeaderViewHolder) and kind 17 (its other kind, RechargeHeaderHolder) both run the holder's
 * onDailyRewardClick.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public HolderClickListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 7) {
            ((ShopHeaderViewHolder) this.holder).onDailyRewardClick.invoke();
        } else {
            ((RechargeHeaderHolder) this.holder).onDailyRewardClick.invoke();
        }
    }
}
